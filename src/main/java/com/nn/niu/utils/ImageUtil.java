/*
 * Loads images into ImageViews through Glide with plain, rounded, circular or cropped-and-shrunk
 * display, and offers standalone helpers. These resolve a content or document Uri to a file path,
 * grab a video's first frame as a bitmap of at most 512 pixels per side, and build a timestamped
 * file Uri under Constants.PRIVATE_IMG_PATH on external storage. Others convert between dp and px,
 * read a drawable resource's pixel size and rasterise a Drawable. The methods share no state
 * besides the log tag; the Drawable overload of showRoundImg goes through drawableToBitmap and the
 * File overload delegates to the String one.
 */
package com.nn.niu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nn.niu.Constants;
import com.nn.niu.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

import org.joda.time.LocalDateTime;

/**
 * 处理于glide框架相关的r操作
 */

public class ImageUtil {
    /**
     * 获取TAG
     */
    private static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * 展示图片，使用默认fitcenter展示
     * @param imageView
     * @param url
     */
    public static void showImg(final ImageView imageView,String url) {
            // With no transform given, Glide picks the scaling from the view's scale type;
            // Glide.with on the view's context ties the request to that context's lifecycle.
            Glide.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
    }
    public static void showImg(final ImageView imageView,Uri url) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
    /**
     * 展示图片
     * @param imageView
     * @param url
     */
    public static void showImgWithCenterCrop(ImageView imageView,String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
    public static void showImg(ImageView imageView,String url,int i) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void showRoundImg(ImageView imageView, String url) {
        // CenterCrop runs inside Glide; rounding happens afterwards on the delivered bitmap, with
        // a 10-pixel radius, since RoundedBitmapDrawable radii are in pixels, not dp.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop())
                .placeholder(R.drawable.ic_launcher_background);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(imageView){
                    @Override
                protected void setResource(Bitmap resource) {
                    // super first sets the plain bitmap; the rounded drawable then replaces it on
                    // the same view.
                    super.setResource(resource);
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(),resource);
                    roundedBitmapDrawable.setCornerRadius(10);
                    imageView.setImageDrawable(roundedBitmapDrawable);
                }
            });
    }
    public static void showRoundImg(final ImageView imageView, Drawable drawable) {
        // drawableToBitmap needs a positive intrinsic width and height, so a drawable without one,
        // such as a plain colour, makes Bitmap.createBitmap throw IllegalArgumentException.
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(),drawableToBitmap(drawable));
        roundedBitmapDrawable.setCornerRadius(3);
        imageView.setImageDrawable(roundedBitmapDrawable);
    }

    public static void showRoundImg(ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new RoundedCorners(20));
        Glide.with(imageView.getContext())
                .load("")
                .apply(options)
                .into(imageView);
    }
    public static void zoomImg(final ImageView imageView, String url) {
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(
                        new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // 处理缩略图
                                final Bitmap bitmap = Bitmap
                                        .createBitmap(
                                                resource.getIntrinsicWidth(),
                                                resource.getIntrinsicHeight(),
                                                resource.getOpacity() != PixelFormat.OPAQUE ?
                                                        Bitmap.Config.ARGB_8888 :
                                                        Bitmap.Config.RGB_565
                                        );
                                // These are the drawable's intrinsic size, since the bitmap was
                                // created at that size.
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                // The double cast avoids integer division, which would give 0 for
                                // every image taller than wide. Example: 300x600 gives 0.5, so
                                // height becomes 400.
                                if ((double) width / height <0.75){
                                    // 宽高比小于3/4时按3/4截取高度
                                    height=(width*4)/3;
                                }
                                // The whole drawable is drawn at its own size, so the copy below
                                // crops the top width x height part without squashing it.
                                final Canvas canvas = new Canvas(bitmap);
                                resource.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                resource.draw(canvas);
                                Matrix matrix = new Matrix();
                                // 缩小为一半
                                matrix.postScale(0.5f,0.5f);
                                // Copies the top-left width x height region and halves it: 300x600
                                // is cut to 300x400 and shown as 150x200, while 800x600 keeps its
                                // full area and shows at 400x300. Filtering smooths the downscale.
                                final Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                                imageView.setImageBitmap(bm);
                            }
                        }
                );
    }

    /**
     * 展示圆角
     * @param imageView
     * @param file
     */
    public static void showRoundImg(ImageView imageView, File file) {
        showRoundImg(imageView,file.getPath());
    }

    public static void showRoundImg(final ImageView imageView, String url, int width, int height) {
        // Glide applies RoundedCorners(20) to the decoded bitmap, so the 20-pixel radius is in
        // that bitmap's pixels; the custom target then sets the result directly on the view.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(new SimpleTarget<Drawable>(){
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * 展示圆形图片
     * @param imageView
     * @param url
     */
    public static void showCircleImg(ImageView imageView, String url) {
        // circleCropTransform crops to a circle, AUTOMATIC lets Glide choose what to cache on
        // disk, dontAnimate drops the fade-in, and one avatar drawable covers both loading and
        // failure.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .placeholder(R.drawable.grzx_icon_photo) // 加载中图片
                .error(R.drawable.grzx_icon_photo); // 加载错误图片
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);

    }
    public static void showCircleImgHead(ImageView imageView, String url) {
        // Unlike showCircleImg, this caches both original and transformed images on disk (ALL) and
        // keeps Glide's default animation.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_launcher_background) // 加载中图片
                .error(R.drawable.ic_launcher_background); // 加载错误图片
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);

    }
    /**
     * Same options as showCircleImgHead, but Glide loads straight from the File.
     */
    public static void showCircleImg(ImageView imageView, File file) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_launcher_background) // 加载中图片
                .error(R.drawable.ic_launcher_background); // 加载错误图片
        Glide.with(imageView.getContext())
                .load(file)
                .apply(requestOptions)
                .into(imageView);

    }

    /**
     * 从uri中获取imageUrl
     *
     * @param uri 不可为null
     * @return
     */
    public static String uri2filePath(Uri uri, Context context) {
        String imageUrl = "";
        // The whole Uri string is tested, so only file: Uris return their path without a query.
        String scheme = uri.toString();
        // 获取真实路径转化为图片url
        if (scheme.startsWith("file")) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // android>=4.4 或者由于图片存在provider,不能直接从该uri中获取，需要从uri的data里取
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                documentId = documentId.split(":")[1];
                String column = MediaStore.Images.Media.DATA;
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,new String[]{column},MediaStore.Images.Media._ID+"=?",new String[]{documentId},null);
                int index = cursor.getColumnIndex(column);
                if (cursor.moveToFirst()) {
                    imageUrl = cursor.getString(index);
                }
            } else {
                // android<4.4，直接获取
                String[] projection = {MediaStore.Images.Media.DATA};
                // Other content Uris are queried directly for their DATA column;
                // getColumnIndexOrThrow throws if the provider lacks that column.
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    imageUrl = cursor.getString(column_index);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null cursor, a document id without a colon or a missing
            // column, lands here and leaves imageUrl at its initial value.
            Log.e(TAG,e.getMessage());
        } finally {
            Log.i(TAG,"imageUrl:"+imageUrl);
            // IOUtil.close skips a null cursor and catches close failures, so this finally block
            // does not throw when no query was made.
            IOUtil.close(cursor);
        }
        return imageUrl;
    }// end method

    /**
     * 获取视频第一帧的bitmap
     * @param filePath 视频url或者本地路径
     * @return bitmap
     */
    public static Bitmap createVideoThumbnail(String filePath) {
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network sources use the header-map overload, here with no headers; a null filePath
            // throws NullPointerException inside the try and ends with a null result.
            if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                retriever.setDataSource(filePath, new Hashtable<>());
            } else {
                retriever.setDataSource(filePath);
            }
            // OPTION_CLOSEST_SYNC takes the sync frame nearest time 0; the result can be null when
            // no frame decodes, handled below.
            b = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // release sits in finally so native resources are freed on failure too; its own
                // exceptions are caught so they cannot replace the frame already taken.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if(b==null) {
            return null;
        }

        int width = b.getWidth();
        int height = b.getHeight();
        int max = Math.max(width, height);
        // Caps the longer side at 512 and keeps the aspect ratio: 1920x1080 gives scale 0.2667 and
        // 512x288, while frames already within 512 are returned unchanged.
        if (max > 512) {
            float scale = 512f / max;
            int w = Math.round(scale * width);
            int h = Math.round(scale * height);
            b = Bitmap.createScaledBitmap(b, w, h, true);
        }
        return b;
    }
    /**
     * 拍照保存路径
     * @return 图片保存路径
     */
    public static Uri getTargetImageUri() {
        Uri outputUri = null;
        String state = Environment.getExternalStorageState();
        // Returns null when external storage is not mounted, so callers must check the result.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 创建文件夹存储当前应用文件
            String saveAllImgPath = Constants.PRIVATE_IMG_PATH;
            // Names are timestamped to the second, so two calls within the same second return the
            // same file Uri.
            String imgName = "/"+ LocalDateTime.now().toString("yyyyMMddHHmmss")+"_temp.jpg";
            File file = new File(Environment.getExternalStorageDirectory().getPath() + saveAllImgPath);
            if (!file.exists()){
                // A failed mkdirs is only logged; the Uri is still built and returned, pointing
                // into the missing folder.
                if (!file.mkdirs()) {
                    Log.e(TAG, "创建文件夹失败：" + file.getPath());
                }
            }
            outputUri = Uri.fromFile(new File(file.getPath() + imgName));
            Log.d(TAG, "outputUri:" + outputUri);
        } else {
            Log.e(TAG,"SD card is not avaiable/writeable right now.");
        }
        return outputUri;
    }

    public static Uri getTargetImageUri(boolean isAdd) {
        Uri outputUri = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 创建文件夹存储当前应用文件
            String saveAllImgPath = Constants.PRIVATE_IMG_PATH;
            File file = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
            // isAdd picks the suffix: true gives "_temp.jpg", false "_crop.jpg", after a
            // dash-separated timestamp to the second.
            String imgName = isAdd ? "/"+sdf.format(Calendar.getInstance().getTime())+"_temp.jpg" : "/"+sdf.format(Calendar.getInstance().getTime())+"_crop.jpg";
            file = new File(Environment.getExternalStorageDirectory().getPath() + saveAllImgPath);
            if (!file.exists()){
                if (!file.mkdirs()) {
                    Log.e(TAG, "创建文件夹失败：" + file.getPath());
                }
            }
            outputUri = Uri.fromFile(new File(file.getPath() + imgName));
            Log.d(TAG, "outputUri:" + outputUri);
        } else {
            Log.e(TAG,"SD card is not avaiable/writeable right now.");
        }
        return outputUri;
    }
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input; 5dp at
        // density 1.5 gives 7.5 + 0.5 = 8px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding; 45px at density 3 gives 15.5, truncated to
        // 15dp.
        return (int) (pxValue / scale + 0.5f);
    }
    /**
     * 获取bitmap宽
     *
     * @param context
     * @param drawableId
     * @return
     */
    public static int getDrawableWidth(Context context, int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Resources resources = context.getResources();
        // The whole bitmap is decoded just to read its size; outWidth is in pixels after the
        // resource's density scaling, and -1 when the resource cannot be decoded as a bitmap.
        BitmapFactory.decodeResource(resources, drawableId, options);
        return options.outWidth;
    }
    /**
     * 获取bitmap高
     *
     * @param context
     * @param drawableId
     * @return
     */
    public static int getDrawableHeight(Context context, int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Resources resources = context.getResources();
        // Same decode as getDrawableWidth, reading outHeight instead.
        BitmapFactory.decodeResource(resources, drawableId, options);
        return options.outHeight;
    }
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        // Opaque drawables use RGB_565, which has no alpha and takes two bytes per pixel; anything
        // else gets ARGB_8888 so transparency is kept.
        final Bitmap bitmap = Bitmap
                .createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ?
                                Bitmap.Config.ARGB_8888 :
                                Bitmap.Config.RGB_565
                );
        final Canvas canvas = new Canvas(bitmap);
        // Bounds match the bitmap so the drawable fills it exactly once.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
