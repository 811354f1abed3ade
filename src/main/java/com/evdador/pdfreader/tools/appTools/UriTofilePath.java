package com.evdador.pdfreader.tools.appTools;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class UriTofilePath {
    public static String getPathFromUri(Context context, Uri uri) {

        // A null Uri gives null, and so does any Uri that matches no branch below, since
        // absolutePath starts as null.
        if (uri == null) {
            return null;
        }
        String absolutePath = null;

        //DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {//外部存储
                String docId = DocumentsContract.getDocumentId(uri);
                // The document id has the form "type:rest"; "primary:Download/a.pdf" maps onto the
                // primary external storage directory plus "Download/a.pdf", while any other type
                // is taken as a volume name, giving /storage/<type>/<rest>.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equals(type)) {
                    absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + split[1];
                } else {
                    absolutePath = "/storage/" + type + "/" + split[1];
                }
                return absolutePath;

            } else if ("com.android.providers.downloads.documents".equals(authority)) {//下载文件
                String id = DocumentsContract.getDocumentId(uri);
                // A "raw:" id already carries the absolute path, so
                // "raw:/storage/emulated/0/Download/a.pdf" becomes
                // "/storage/emulated/0/Download/a.pdf".
                if (id.startsWith("raw:")) {//id以raw开头直接截取有效路径返回
                    absolutePath = id.replaceFirst("raw:", "");
                } else if (id.startsWith("msf:")) {//新版本:MediaStore中的行id
                    // substring(4) drops the four-character "msf:" prefix, so "msf:42" looks up
                    // row 42 of the external Files table.
                    absolutePath = queryAbsolutePath(context, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(id.substring(4))));
                } else {
                    // Any other id is parsed as a plain number and appended to the public
                    // downloads Uri; a non-numeric id makes Long.parseLong throw
                    // NumberFormatException, which propagates to the caller.
                    Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                    Uri realUri = ContentUris.withAppendedId(downloadsUri, Long.parseLong(id));
                    absolutePath = queryAbsolutePath(context, realUri);
                }
                return absolutePath;

            }else if ("com.android.providers.media.documents".equals(authority)) {//媒体文件
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                Uri contentUri = null;
                // The part before the colon picks the MediaStore table and the part after it is
                // the row id, so "image:17" reads row 17 of external images; other types return
                // null without a query.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                Uri mediaUri = ContentUris.withAppendedId(contentUri, Long.parseLong(split[1]));
                absolutePath = queryAbsolutePath(context, mediaUri);

                return absolutePath;
            }

        } else {

            String scheme = uri.getScheme();

            if ("content".equals(scheme)) {//content://
                absolutePath = queryAbsolutePath(context, uri);

            } else if ("file".equals(scheme)) {//file://
                absolutePath = uri.getPath();
            }
        }

        return absolutePath;
    }

    /**
     * content:// 转绝对路径
     */
    public static String queryAbsolutePath(Context context, Uri uri) {
        Cursor cursor = null;
        // Only the DATA column is requested, and only the first row is read. A null cursor, an
        // empty result or any exception gives null; a provider without that column makes
        // getColumnIndexOrThrow throw, which is caught the same way. The finally block closes the
        // cursor on every path, including the early return.
        String[] projection = {MediaStore.MediaColumns.DATA};
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 将uri转换成文件路径
     *
     * @param context 上下文
     * @param fileUri uri
     * @return 返回文件路径
     */
    public static String getFPUriToPath(Context context, Uri fileUri) {
        try {
            // Scans the providers of every installed package for one whose authority equals the
            // Uri's. A match only shows that the authority exists; FileProvider does the
            // conversion for that authority. A Uri without an authority throws
            // NullPointerException here, and the outer catch turns it into the fallback result.
            List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packs != null) {
                for (PackageInfo pack : packs) {
                    ProviderInfo[] providers = pack.providers;
                    if (providers != null) {
                        for (ProviderInfo provider : providers) {
                            if (fileUri.getAuthority().equals(provider.authority)) {
                                try {
                                    //通过反射获取内部类对象
                                    Method method = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                                    method.setAccessible(true);
                                    Object pathStrategy = method.invoke(null, context, fileUri.getAuthority());
                                    if (pathStrategy == null) {
                                        break;
                                    }
                                    //通过反射获取内部类中的方法
                                    Class<?> pathStrategyClazz = Class.forName(FileProvider.class.getName() + "$PathStrategy");
                                    Method getFileForUri = pathStrategyClazz.getDeclaredMethod("getFileForUri", Uri.class);
                                    getFileForUri.setAccessible(true);
                                    Object fileObj = getFileForUri.invoke(pathStrategy, fileUri);
                                    if (fileObj instanceof File) {
                                        File file = (File) fileObj;
                                        return file.getAbsolutePath();
                                    }
                                    // This break leaves only the inner provider loop, so the outer
                                    // loop goes on with the next package.
                                    break;
                                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
                                    e.printStackTrace();
                                    Log.e("----错误——————", e.getMessage().toString());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every route that does not return a path (no matching authority, a null strategy, a
        // reflection failure or any other exception) ends with the fixed string "Android11" rather
        // than null, so callers must test for that value.
        return "Android11";
    }


    /**
     * 根据 uri 的文件名拼接应用私有目录下的文件路径
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        // Only builds a path; nothing is created or copied. A Uri path "/document/a.pdf" gives
        // <filesDir>/a.pdf, and a null or empty name gives null.
        String fileName = getFileName(uri);
        File cacheFile;
        if (!TextUtils.isEmpty(fileName)) {
            cacheFile = new File(context.getFilesDir() + File.separator + fileName);
        } else {
            return null;
        }
        return cacheFile.getAbsolutePath();
    }

    /**
     * 根据 uri  获取文件名称
     */
    public static String getFileName(Uri uri) {
        if (uri == null) {
            return null;
        }
        String fileName = null;
        String path = uri.getPath();
        if (path == null) {
            return null;
        }
        // Keeps the text after the last '/', so "/x/y/z.pdf" gives "z.pdf"; a path without '/'
        // gives null, and one ending in '/' gives "".
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return  fileName;
    }


    /**
     * 获取文件名称
     */
    public static String getFileNameWithSuffix(String path) {
        // Same last-segment rule for a String, but it returns "" instead of null for empty input
        // or a path without '/'.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int cut = path.lastIndexOf("/");
        if (cut != -1) {
            return path.substring(cut + 1);
        }
        return "";
    }

    /**复制文件到 formatconver/saveVideoPathTemporary 目录，返回新路径，失败返回空串*/
    public static String copySdcardFile(String filePath){
        //中间缓存视频文件夹路径
        String TemporaryVideoPath="saveVideoPathTemporary";
        //复制后文件的名字
        String FileName= getFileNameWithSuffix(filePath);

        // The destination is <external storage>/formatconver/saveVideoPathTemporary/<name>. The
        // directory is not created here, so if it is missing, opening the output fails and "" is
        // returned. An empty name makes the target the directory itself, which cannot be opened
        // either.
        String fileFullName= Environment.getExternalStorageDirectory().toString()+File.separator+"formatconver"+File.separator +TemporaryVideoPath +File.separator +FileName;
        try {
            int byteread = 0; // 读取的字节数
            InputStream in = new FileInputStream(filePath);
            OutputStream out = new FileOutputStream(fileFullName);
            byte[] buffer = new byte[1024];

            // Copies in 1024-byte chunks until read returns -1 at end of stream; any exception
            // while opening, reading or writing returns "".
            while ((byteread = in.read(buffer)) > 0) {
                out.write(buffer, 0, byteread);
            }
            in.close();
            out.close();
            return fileFullName;
        }
        catch (Exception e) {
            return "";
        }
    }

    /**从文件描述符复制文件到 formatconver/saveVideoPathTemporary 目录，返回新路径，失败返回空串*/
    public static String copySdcardFile(FileDescriptor fileDescriptor,String filePath){
        //中间缓存视频文件夹路径
        String TemporaryVideoPath="saveVideoPathTemporary";

        //复制后文件的名字
        String FileName= getFileNameWithSuffix(filePath);

        String fileFullName= Environment.getExternalStorageDirectory().toString()+File.separator+"formatconver"+File.separator +TemporaryVideoPath +File.separator +FileName;
        try {
            int byteread = 0; // 读取的字节数
            // The source is read from the already open descriptor; filePath is used only to name
            // the destination file.
            InputStream in = new FileInputStream(fileDescriptor);
            OutputStream out = new FileOutputStream(fileFullName);
            byte[] buffer = new byte[1024];
            while ((byteread = in.read(buffer)) > 0) {
                out.write(buffer, 0, byteread);
            }
            in.close();
            out.close();
            return fileFullName;
        }
        catch (Exception e) {
            return "";
        }
    }

}
