package com.evdador.pdfreader.tools.oss

/**
 * OSS upload settings; MultiFileListActivity only declares a field of this type.
 */
class OssConfigInfo
