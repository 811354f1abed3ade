// Stand-in for the TBS document reader engine (a licensed renderer that is not available here). Its licence
// check stays in force: no licence key is ever valid, so engine init always reports failure (action 7002,
// result -1). openFileReader only shows the file's name in the given container.
package com.tencent.tbs.reader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.io.File;

public class TbsFileInterfaceImpl {
    /** Action code of the engine-init callback; its args is 0 on success, anything else on failure. */
    private static final int ACTION_INIT = 7002;
    private static final int LICENCE_INVALID = -1;
    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();
    private FrameLayout container;

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    /** The key is accepted as a call but never validated as a licence. */
    public static void setLicenseKey(String licenseKey) {
    }

    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCallBackAction(ACTION_INIT, LICENCE_INVALID, null));
    }

    /** Shows params' "filePath" name as text in container; returns 0. */
    public int openFileReader(Context context, Bundle params, ITbsReaderCallback callback, FrameLayout container) {
        TextView name = new TextView(context);
        name.setText(new File(String.valueOf(params.getString("filePath"))).getName());
        container.removeAllViews();
        container.addView(name);
        this.container = container;
        return 0;
    }

    public void closeFileReader() {
        if (container != null) container.removeAllViews();
        container = null;
    }

    public void onSizeChanged(int width, int height) {
    }
}
