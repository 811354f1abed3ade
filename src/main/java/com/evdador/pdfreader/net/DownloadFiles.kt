package com.evdador.pdfreader.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads urls[i] to savePaths[i] one after another, stopping at the first failure.
 * progressCallback gets each file's percent, with 100 once per finished file.
 * Returns true only if every file was saved.
 */
suspend fun downloadFilesWithProgress(
    urls: List<String>,
    savePaths: List<String>,
    progressCallback: (Int) -> Unit = {}
): Boolean = withContext(Dispatchers.IO) {
    urls.indices.all { i ->
        runCatching { DownloadUtil.get().save(urls[i], savePaths[i]) { progressCallback(it) } }.isSuccess
    }
}
