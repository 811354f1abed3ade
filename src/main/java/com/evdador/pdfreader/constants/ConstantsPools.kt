/*
 * Shared string keys, event names, operation tokens and page-size presets, so that both sides of a
 * lookup use one definition. Nearly every entry is a top-level const val copied into callers at
 * compile time. PictureConvertAdapter_ADD and PageSizeList are plain vals, read at run time from
 * the file's generated class. Callers only see the string values, so renaming a constant changes
 * only source code. Changing a value changes the key itself, and anything matched against the old
 * string stops matching.
 */
package com.evdador.pdfreader.constants

import com.itextpdf.kernel.geom.PageSize
import com.evdador.pdfreader.bean.PageSizeBean

/**
 * @Description: 应用之间常量池标识
 */
const val REFRESH_VIDEO_LIST                              = "REFRESH_VIDEO_LIST"                     //string类型，刷新视频列表
const val FILE_NAME_CACHE                                 = "MUSICEDITOR_CACHE"                     //string类型，app缓存目录文件夹名
const val TIMES_AUDIO_EXTRACT                             = "TIMES_AUDIO_EXTRACT"                  //string类型，音频提取次数
const val TIMES_AUDIO_ACCOMPANY                           = "TIMES_AUDIO_ACCOMPANY"            //string类型，音频伴奏次数
/**
 * The three USER_STATES_* strings below are distinct from each other and from USER_STATES, so a
 * state value compared against them equals at most one.
 */
const val USER_STATES                                     = "USER_STATES"                     //string类型，用户状态
const val USER_STATES_NOTLOGIN                            = "USER_STATES_NOTLOGIN"                //string类型，用户未登录状态
const val USER_STATES_LOGIN                               = "USER_STATES_LOGIN"  //string类型，用户登录状态但没有VIP
const val USER_STATES_VIP                                 = "USER_STATES_VIP"     //string类型，用户VIP状态
const val USER_VIP_TIME                                   = "USER_VIP_TIME"                        //string类型，用户剩余VIP时间天数
const val USER_BEAN                                       = "USER_BEAN"                         //string类型，用户信息实体
/**
 * Each event name from here to WECHAT_PAY_SUCCESS equals its own constant name, and all are
 * distinct; PAY_SUCCESS and WECHAT_PAY_SUCCESS are separate events, so matching one does not catch
 * the other.
 */
const val LOGIN_SUCCESS                                   = "LOGIN_SUCCESS"                //event类型，登录成功
const val LOGIN_EDIT                                      = "LOGIN_EDIT"                   //event类型，跳转编辑后登录成功
const val LOGIN_FAIL                                      = "LOGIN_FAIL"                    //event类型，登录失败
const val WX_CODE_SUCCESS                                 = "WX_CODE_SUCCESS"               //event类型，获取微信Code成功
const val WX_CODE_FAIL                                    = "WX_CODE_FAIL"                  //event类型，获取微信Code失败
const val PAY_SUCCESS                                     = "PAY_SUCCESS"                   //event类型，支付成功
const val PAY_FAIL                                        = "PAY_FAIL"                      //event类型，支付失败
const val WECHAT_PAY_SUCCESS                              = "WECHAT_PAY_SUCCESS"            //event类型，使用微信支付成功
/**
 * Both values end in a suffix that the constant names lack, so searching for the constant name
 * will not find the raw string.
 */
const val REQUEST_PERMISSION                              = "REQUEST_PERMISSION_WEIXIN"     //string类型，微信权限请求码
const val REQUEST_PERMISSIONQ                             = "REQUEST_PERMISSION_QQ"         //string类型，QQ权限请求码
const val COMMON_MESSAGE                                  = "COMMON_MESSAGE"                //通用数据实体
/**
 * The value drops the trailing s of the constant name.
 */
const val showAdverts                                     = "showAdvert"                //展示广告
const val showDiscuss                                     = "showDiscuss"               //展示购物引导
const val KeyFreeCount                                    = "KeyFreeCount"                                       //展示次数
/**
 * This value and the one below carry an extra "sp" prefix that KeyFreeCount's value does not have.
 */
const val KeyFreeCountVideo                               = "spKeyFreeCountVideo"                                //展示次数
const val KeyFreeCountTime                                = "spKeyFreeCountTime"                                 //展示时间


/**
 * A val rather than const, so it is read through a getter at run time; its value is a fully
 * qualified path, which keeps it apart from the short keys in this file.
 */
val PictureConvertAdapter_ADD                      = "com.evdador.pdfreader.ui.adapter.PictureConvertAdapter_ADD"                  //文件转换添加的文件
/**
 * One shared, mutable ArrayList, created when the file's class first loads; a caller that adds,
 * removes or reorders entries changes it for every other user. Each entry builds a new PageSize
 * from the iText preset's width and height, so editing an entry leaves PageSize.A4 and the other
 * presets untouched. Sizes are in PDF points: the A4 entry at index 4 is about 595 by 842. The 20
 * entries run A0 to A6 (indexes 0 to 6), then B0 to B7 (7 to 14), then LETTER to EXECUTIVE (15 to
 * 19).
 */
val PageSizeList                                   = arrayListOf(
    PageSizeBean(PageSize(PageSize.A0.width,PageSize.A0.height),"A0","") ,
    PageSizeBean(PageSize(PageSize.A1.width,PageSize.A1.height),"A1","") ,
    PageSizeBean(PageSize(PageSize.A2.width,PageSize.A2.height),"A2","") ,
    PageSizeBean(PageSize(PageSize.A3.width,PageSize.A3.height),"A3","") ,
    PageSizeBean(PageSize(PageSize.A4.width,PageSize.A4.height),"A4","") ,
    PageSizeBean(PageSize(PageSize.A5.width,PageSize.A5.height),"A5","") ,
    PageSizeBean(PageSize(PageSize.A6.width,PageSize.A6.height),"A6","") ,
    PageSizeBean(PageSize(PageSize.B0.width,PageSize.B0.height),"B0","") ,
    PageSizeBean(PageSize(PageSize.B1.width,PageSize.B1.height),"B1","") ,
    PageSizeBean(PageSize(PageSize.B2.width,PageSize.B2.height),"B2","") ,
    PageSizeBean(PageSize(PageSize.B3.width,PageSize.B3.height),"B3","") ,
    PageSizeBean(PageSize(PageSize.B4.width,PageSize.B4.height),"B4","") ,
    PageSizeBean(PageSize(PageSize.B5.width,PageSize.B5.height),"B5","") ,
    PageSizeBean(PageSize(PageSize.B6.width,PageSize.B6.height),"B6","") ,
    PageSizeBean(PageSize(PageSize.B7.width,PageSize.B7.height),"B7","") ,
    PageSizeBean(PageSize(PageSize.LETTER.width,PageSize.LETTER.height),"LETTER","") ,
    PageSizeBean(PageSize(PageSize.LEGAL.width,PageSize.LEGAL.height),"LEGAL","") ,
    PageSizeBean(PageSize(PageSize.TABLOID.width,PageSize.TABLOID.height),"TABLOID","") ,
    PageSizeBean(PageSize(PageSize.LEDGER.width,PageSize.LEDGER.height),"LEDGER","") ,
    PageSizeBean(PageSize(PageSize.EXECUTIVE.width,PageSize.EXECUTIVE.height),"EXECUTIVE","") ,
)



const val PageSizeLast                                    = "PageSizeLast"                                //分割选中上一次

const val REFRESH_FILES_LIST                              = "REFRESH_FILES_LIST"                     //刷新文件列表
const val REVIEW_APP                                      = "REVIEW_APP"                                   //评价APP
/**
 * Unlike the keys around it, this value is a timestamp in year-month-day hour:minute:second form,
 * so any parser reading it must use that exact pattern.
 */
const val TAG_ADVERT_SHOWTIME                             = "2022-04-13 18:00:00"    //广告系统有效期


/**
 * Each of these four values equals its constant name, so a sender and a receiver that both use the
 * constants agree on the key.
 */
const val INTENT_KER                                      = "INTENT_KER"                   //ker键key
const val INTENT_KER_LIST                                 = "INTENT_KER_LIST"              //ker键key ker列表
const val INTENT_PATH                                     = "INTENT_PATH"                  //ker键key 路径
const val INTENT_BEAN                                     = "INTENT_BEAN"                  //ker键key 对象

/**
 * A different string from INTENT_KER, so data put under one key is not found under the other.
 */
const val INITIALIZE_KER                                  = "INITIALIZE_KER"                 //ker键key

const val TAG_FIRST_LAUNCH                                = "TAG_FIRST_LAUNCH"                    //是否第一次启动APP



//<editor-fold desc="文件转换类型">
const val FILE_TYPE_WORD_TO_PDF                   = "FILE_TYPE_WORD_TO_PDF"                //word转pdf
const val FILE_TYPE_EXCEL_TO_PDF                  = "FILE_TYPE_EXCEL_TO_PDF"               //excel转pdf
const val FILE_TYPE_PPT_TO_PDF                    = "FILE_TYPE_PPT_TO_PDF"                 //ppt转pdf
const val FILE_TYPE_TXT_TO_PDF                    = "FILE_TYPE_TXT_TO_PDF"                 //txt转pdf
const val FILE_TYPE_HTML_TO_PDF                   = "FILE_TYPE_HTML_TO_PDF"                //html转pdf
const val FILE_TYPE_IMAGE_TO_PDF                  = "FILE_TYPE_IMAGE_TO_PDF"               //imgeg转pdf
const val FILE_TYPE_WPS_TO_PDF                    = "FILE_TYPE_WPS_TO_PDF"                 //WPS转pdf


const val FILE_TYPE_WORD_TO_HTML                  = "FILE_TYPE_WORD_TO_HTML"                //word转HTML
const val FILE_TYPE_EXCEL_TO_HTML                 = "FILE_TYPE_EXCEL_TO_HTML"               //excel转HTML
const val FILE_TYPE_PPT_TO_HTML                   = "FILE_TYPE_PPT_TO_HTML"                 //ppt转HTML
const val FILE_TYPE_TXT_TO_HTML                   = "FILE_TYPE_TXT_TO_HTML"                 //txt转HTML
const val FILE_TYPE_PDF_TO_HTML                   = "FILE_TYPE_PDF_TO_HTML"                 //pdf转HTML
const val FILE_TYPE_PICTURE_TO_HTML               = "FILE_TYPE_PICTURE_TO_HTML"             //图片转HTML
const val FILE_TYPE_WPS_TO_HTML                   = "FILE_TYPE_WPS_TO_HTML"                 //WPS转HTML

const val FILE_TYPE_WORD_TO_PICTURE               = "FILE_TYPE_WORD_TO_PICTURE"             //word转图片
const val FILE_TYPE_EXCEL_TO_PICTURE              = "FILE_TYPE_EXCEL_TO_PICTURE"            //excel转图片
/**
 * This token and FILE_TYPE_PDF_TO_PNG further down are different strings, so a branch on one does
 * not cover the other.
 */
const val FILE_TYPE_PDF_TO_PICTURE                = "FILE_TYPE_PDF_TO_PICTURE"              //pdf转图片
const val FILE_TYPE_PPT_TO_PICTURE                = "FILE_TYPE_PPT_TO_PICTURE"              //ppt转图片
const val FILE_TYPE_TXT_TO_PICTURE                = "FILE_TYPE_TXT_TO_PICTURE"              //txt转图片

const val FILE_TYPE_PICTURE_TO_WORD               = "FILE_TYPE_PICTURE_TO_WORD"             //图片转Word
const val FILE_TYPE_PICTURE_TO_EXCEL              = "FILE_TYPE_PICTURE_TO_EXCEL"            //图片转Excel
const val FILE_TYPE_PICTURE_TO_PPT                = "FILE_TYPE_PICTURE_TO_PPT"              //图片转PPT
const val FILE_TYPE_PICTURE_TO_TXT                = "FILE_TYPE_PICTURE_TO_TXT"              //图片转TXT

const val FILE_TYPE_PDF_TO_PNG                    = "FILE_TYPE_PDF_TO_PNG"              //PDF转PNG图片

const val FILE_TYPE_PDF_TO_WORD                    = "FILE_TYPE_PDF_TO_WORD"              //PDF转WORD

const val FILE_TYPE_PDF_TO_PPT                    = "FILE_TYPE_PDF_TO_PPT"              //PDF转PPT

const val FILE_TYPE_PDF_TO_TXT                    = "FILE_TYPE_PDF_TO_TXT"              //PDF转TXT

const val FILE_TYPE_PDF_TO_EXCEL                    = "FILE_TYPE_PDF_TO_EXCEL"              //PDF转EXCEL



//</editor-fold>


//<editor-fold desc="PDF常量">
const val PDF_MERGE                    = "PDF_MERGE"                //PDF合并
/**
 * Like the conversion tokens, these PDF action tokens are compared as exact strings.
 */
const val PDF_BREAK                    = "PDF_BREAK"                //PDF分割
const val PDF_ENCRYPTION                    = "PDF_ENCRYPTION"                //PDF加密
const val PDF_DECRYPTION                    = "PDF_DECRYPTION"                //PDF解密
const val PDF_EDITOR                    = "PDF_EDITOR"                //PDF编辑
const val PDF_ADD_WATERMARK                    = "PDF_ADD_WATERMARK"                //PDF添加水印
const val PDF_DELETE_ANNOTATION                    = "PDF_ADD_ANNOTATION"                //PDF删除注释
const val PDF_DETAILS                    = "PDF_DETAILS"                //PDF信息
const val PDF_EXTRACT_TEXT                    = "PDF_EXTRACT_TEXT"                //PDF提取文字
const val PDF_READ                    = "PDF_READ"                //PDF阅读
const val PDF_ZIP                    = "PDF_ZIP"                //PDF压缩
//</editor-fold>
