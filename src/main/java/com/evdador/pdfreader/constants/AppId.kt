/*
 * Compile-time identifiers for login, cloud access, ad placements and analytics, plus two trigger
 * counts. Each is a top-level const val, which Kotlin copies into every caller at compile time, so
 * changing a value means recompiling the code that uses it. The KEY_GDT_* and KEY_KS_* groups each
 * pair one app-level key with per-slot ids; only the GDT group has a banner slot. NUMBER_GDT and
 * NUMBER_KS are Int counts (0 and 2), not strings.
 */
package com.evdador.pdfreader.constants

const val APP_WX_ID         = "YOUR_WX_APP_ID"     //微信的key
const val APP_QQ_ID         =  "YOUR_QQ_APP_ID"      //QQ AppId

//腾讯云
const val Tencent_SecretId         = "YOUR_TENCENT_SECRET_ID"
const val Tencent_SecretKey         = "YOUR_TENCENT_SECRET_KEY"

//<editor-fold desc="广告渠道">

//优量汇广告平台
const val KEY_GDT                    = "YOUR_GDT_APP_ID"                         //应用的AppID
const val KEY_GDT_SCREEN             = "YOUR_GDT_SCREEN_ID"                  //开屏广告位
const val KEY_GDT_BANNER             = "YOUR_GDT_BANNER_ID"                 //banner广告位
const val KEY_GDT_INCENTIVE          = "YOUR_GDT_INCENTIVE_ID"              //激励视频广告位
const val KEY_GDT_FULL               = "YOUR_GDT_FULL_ID"                         //插屏广告

//快手广告平台
const val KEY_KS                     = "YOUR_KS_APP_ID"                          //应用的AppID
const val KEY_KS_SCREEN              = "YOUR_KS_SCREEN_ID"                        //开屏广告位
const val KEY_KS_INCENTIVE           = "YOUR_KS_INCENTIVE_ID"                       //激励视频广告位
const val KEY_KS_FULL                = "YOUR_KS_FULL_ID"                          //插屏广告

const val ID_UMENG            = "YOUR_UMENG_APP_KEY"             //友盟统计

const val NUMBER_GDT                 = 0                                            //触发优量汇广告出现次数
const val NUMBER_KS                = 2                                          //触发快手广告出现次数
//</editor-fold>
