/*
 * Loads an image from a URL into an ImageView through the Universal Image Loader singleton. A
 * placeholder resource shows while loading, on failure and for an empty URI, and the result is
 * drawn with rounded corners. The three methods differ in whether they check the URL first,
 * whether downloads go to the disk cache, and whether a listener is told of progress. Each call
 * builds fresh options, stores them in one static field, and then displays.
 */
package melrivik.com.exsun.exsuntrafficlawcompany.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaydenxiao.common.commonutils.MathUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ShowImageUtil {

    /**
     * Overwritten on every call and read only by the displayImage call right after it is set.
     */
    private static DisplayImageOptions sOptions;

    /**
     * The disk-cached variant. When MathUtils.isStringLegal rejects the URL, the loader is skipped
     * and a non-null view gets the placeholder directly; a null view is left alone. RGB_565 uses 2
     * bytes per pixel, against 4 for ARGB_8888.
     */
    public static void setImageSrc(String strUrl, int nDefaultImgResId, ImageView imgView) {

        if (MathUtils.isStringLegal(strUrl) && imgView != null) {
            // RoundedBitmapDisplayer(5) gives a corner radius of 5 pixels.
            sOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(nDefaultImgResId)  //设置图片加载期间显示的图片
                    .showImageForEmptyUri(nDefaultImgResId)//设置图片Uri为空或是错误的时候显示的图片
                    .cacheInMemory(false)                      //设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true)                      //设置下载的图片是否缓存在SD卡中
                    .considerExifParams(true)                //是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .bitmapConfig(Bitmap.Config.RGB_565)     //设置图片的解码类型
                    .showImageOnFail(nDefaultImgResId)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new RoundedBitmapDisplayer(5))      //设置成圆角图片
                    .build();
            ImageLoader.getInstance().displayImage(strUrl, imgView, sOptions);
        } else if (imgView != null) {
            imgView.setImageResource(nDefaultImgResId);
        }

    }

    /**
     * Only the view is checked, so every URL, including an empty one, is handed to the loader,
     * which shows the empty-URI placeholder for it. resetViewBeforeLoading clears the view's old
     * image before a load starts, which matters when the view is reused.
     */
    public static void setImageNoCatch(String strUrl, int nDefaultImgResId, ImageView imgView) {
        if (imgView != null) {
            sOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(nDefaultImgResId)  //设置图片加载期间显示的图片
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(false)                      //设置下载的图片是否缓存在内存中
                    .considerExifParams(true)                //是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .showImageForEmptyUri(nDefaultImgResId)//设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(nDefaultImgResId)
                    .bitmapConfig(Bitmap.Config.RGB_565)     //设置图片的解码类型
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new RoundedBitmapDisplayer(5))      //设置成圆角图片
                    .build();

            ImageLoader.getInstance().displayImage(strUrl, imgView, sOptions);
        }
    }


    /**
     * Like setImageSrc, but both caches are off and the listener is passed to the loader. When the
     * URL check fails, the placeholder is set directly and the listener gets no callback.
     */
    public static void setImageNoCatchWithListener(String strUrl, int nDefaultImgResId, ImageView imgView, ImageLoadingListener myImageLoadingListener) {

        if (MathUtils.isStringLegal(strUrl) && imgView != null) {
            sOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(nDefaultImgResId)  //设置图片加载期间显示的图片
                    .showImageForEmptyUri(nDefaultImgResId)//设置图片Uri为空或是错误的时候显示的图片
                    .cacheInMemory(false)                      //设置下载的图片是否缓存在内存中
                    .cacheOnDisc(false)                      //设置下载的图片是否缓存在SD卡中
                    .considerExifParams(true)                //是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .bitmapConfig(Bitmap.Config.RGB_565)     //设置图片的解码类型
                    .showImageOnFail(nDefaultImgResId)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .displayer(new RoundedBitmapDisplayer(5))      //设置成圆角图片
                    .build();
            ImageLoader.getInstance().displayImage(strUrl, imgView, sOptions, myImageLoadingListener);
        } else if (imgView != null) {
            imgView.setImageResource(nDefaultImgResId);
        }

    }
}
