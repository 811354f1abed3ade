/*
 * Sets the TBS file reader license key and starts its engine asynchronously, recording whether
 * startup succeeded as a boolean under "INITIALIZE_KER" in SpUtils.
 */
package com.evdador.pdfreader.tools

import android.content.Context
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.evdador.pdfreader.tools.commonTools.SpUtils

class InItTbsFile {
    companion object{
        fun initTbsFiles(mContext: Context) {
            TbsFileInterfaceImpl.setLicenseKey(
                "YOUR_TBS_LICENSE_KEY"
            )
            TbsFileInterfaceImpl.initEngineAsync(mContext) { integer, `object`, bundle ->
                if (integer != null && 7002 == integer) {
                    // The callback's object is cast to Int; zero stores true and any other value
                    // stores false. Callbacks with other codes leave the flag unchanged.
                    if ((`object` as Int) == 0) {
                        SpUtils.put("INITIALIZE_KER",true)
                    } else {
                        SpUtils.put("INITIALIZE_KER",false)
                    }
                }
            }
        }
    }
}
