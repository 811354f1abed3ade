/*
 * Walks a file tree as an RxJava Observable and offers list helpers that either drop MediaInfo
 * entries with repeated paths or keep those whose path ends with a given suffix. Each operation
 * comes as a stream form and a loop form. The two de-duplicating forms differ in result order and
 * in how they handle null.
 */
package com.evdador.pdfreader.tools.commonTools;

import android.util.Log;

import com.evdador.pdfreader.bean.MediaInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import rx.Observable;

public class RxUtil {

    public static Observable<File> listVideoFiles(File f) {

        if (f.isDirectory()) {
            // Directories recurse through flatMap over their children, and a null from listFiles
            // (an unreadable directory) counts as empty. A file is emitted only if it exists and
            // can be read, and the log line runs for each file tested.
            return Observable.from(f.listFiles() == null ? new File[0] : f.listFiles())
                    .flatMap(RxUtil::listVideoFiles);
        } else {

            return Observable.just(f)
                    .filter(file -> {
                        Log.e("_______1",  f.getAbsoluteFile().toString());
                        return f.exists() && f.canRead();
                    });
        }

    }



    public static List<MediaInfo> removeDupliByUrl(List<MediaInfo> mediaInfos) {

        // The TreeSet keyed on path keeps the first entry for each path, and the list comes out
        // sorted by path, not in input order. A null element or null path throws
        // NullPointerException.
        return mediaInfos.stream()
                .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(MediaInfo::getPath))), ArrayList::new));

    }

    // 循环遍历去重
    public static List<MediaInfo> removeDuplicate(List<MediaInfo> mediaInfos) {
        // Keeps input order and the first entry for each path, skipping null entries and null
        // paths; paths [b, a, b] give [b, a], where removeDupliByUrl gives [a, b].
        List<MediaInfo> result = new ArrayList<>();
        Set<String> urlSet = new HashSet<>();
        for (MediaInfo mediaInfo : mediaInfos) {
            if (mediaInfo == null) {
                continue;
            }
            String url = mediaInfo.getPath();
            if (url == null) {
                continue;
            }
            if (!urlSet.contains(url)) {
                urlSet.add(url);
                result.add(mediaInfo);
            }
        }
        urlSet.clear();
        return result;
    }

    public static List<MediaInfo> selectDupliByUrl(List<MediaInfo> mediaInfos, String suffix) {
        // Filters by suffix only, using case-sensitive endsWith, so ".pdf" does not match "A.PDF";
        // selectDuplicate does the same with a loop.
        return mediaInfos.stream()
                .filter(mediaInfo -> mediaInfo.getPath().endsWith(suffix))
                .collect(Collectors.toList());

    }

    public static List<MediaInfo> selectDuplicate(List<MediaInfo> mediaInfos, String suffix) {
        List<MediaInfo> result = new ArrayList<>();
        for (MediaInfo mediainfo : mediaInfos) {
            if (mediainfo.getPath().endsWith(suffix)) {
                result.add(mediainfo);
            }
        }
        return result;
    }

}
