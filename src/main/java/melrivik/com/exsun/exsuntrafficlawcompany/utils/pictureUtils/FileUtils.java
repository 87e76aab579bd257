/*
 * Builds File paths, without creating anything on disk, for a new photo or video named
 * "image_select_" plus a timestamp to the second. These go under "media/" on mounted external
 * storage, otherwise in the app cache, and a separate check reports whether a path exists.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils.pictureUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /***
     * 创建临时图片文件
     */
    @SuppressLint("NewApi")
    public static File createTmpFile(Context context) {

        // With mounted external storage the file sits under "media/" there; otherwise it goes in
        // the app cache directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Only the path is formed here; neither the "media/" directory nor the file is
            // created.
            File pic = new File(Environment.getExternalStorageDirectory(), "media/");

            String fileName = "image_select_";
            // The pattern yyyyMMdd_HHmmss has one-second resolution, so two calls within the same
            // second return the same name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.CHINA).format(new Date());
            fileName = fileName + timeStamp;
            return new File(pic, fileName + ".jpg");

        } else {

            File cacheDir = context.getCacheDir();
            String fileName = "image_select_";
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.CHINA).format(new Date());
            fileName = fileName + timeStamp;

            return new File(cacheDir, fileName + ".jpg");
        }

    }

    /***
     * 创建临时视频文件
     */
    public static File createVTmpFile(Context context) {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File pic = new File(Environment.getExternalStorageDirectory(), "media/");

            String fileName = "image_select_";
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.CHINA).format(new Date());
            fileName = fileName + timeStamp;
            return new File(pic, fileName + ".mp4");

        } else {

            File cacheDir = context.getCacheDir();
            String fileName = "image_select_";
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.CHINA).format(new Date());
            fileName = fileName + timeStamp;

            return new File(cacheDir, fileName + ".3gp");
        }

    }

    /**
     * This returns true only when the path exists; a missing file, or any exception from building
     * or checking the File, such as the NullPointerException new File(null) throws, gives false.
     */
    public static boolean fileIsExists(String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }
}
