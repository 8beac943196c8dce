/*
 * Downloads an APK from a URL, shows its progress in a dialog, and then hands the saved file to
 * the system installer. downloadFile creates the dialog and calls ApiDownloadManager.init again
 * with a progress interceptor that calls back into update. It streams the body on an io thread
 * into saveFile and handles the saved file on the main thread. update is called off the main
 * thread, so it posts dialog changes through ThreadUtil.
 */
package com.nn.niu.utils.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.nn.niu.Constants;
import com.nn.niu.R;
import com.nn.niu.utils.IOUtil;
import com.nn.niu.utils.ThreadUtil;
import com.nn.niu.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 方法描述：文件下载工具类
 */
public class DownloadUtil implements DownloadProgressInterceptor.DownloadProgressListener{
    /**
     * Replaced on each downloadFile call. Progress callbacks therefore always act on the most
     * recent dialog.
     */
    private DownloadProgressDialogUtil progressDialogUtil;
    /**
     * Used to resolve strings, build the dialog, resolve the FileProvider URI and start the
     * installer, so it must be a context that can show a dialog.
     */
    private Context mContext;

    //传递一个可以用的Context
    public DownloadUtil(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void update(long read, long count, boolean done) {
        // The final callback closes the dialog. Intermediate callbacks only change its title.
        if (done){
            ThreadUtil.runOnUiThread(() -> progressDialogUtil.dismiss());
        } else {
            if (read > 0 && count > 0) {
                //更新弹窗中的下载进度
                String progress = (read * 100 / count) + "%";
                ThreadUtil.runOnUiThread(() -> progressDialogUtil.changeTitle(mContext.getString(R.string.update_download_tip,progress)));
            }
        }
    }

    /* 文件下载请求 */
    public void downloadFile(String downloadUrl) {

        // The dialog exists and is showing before the request starts, so update always finds
        // progressDialogUtil set.
        progressDialogUtil = new DownloadProgressDialogUtil(mContext, mContext.getString(R.string.update_download_tip, "0%"));
        progressDialogUtil.showProgress();

        ApiDownloadManager.init(new DownloadProgressInterceptor(this))
                .downloadFile(downloadUrl)
                /* 子线程 - 请求网络 */.subscribeOn(Schedulers.io())
                /* 子线程 - 文件读写 */.flatMap(
                        responseBody -> {
                            /* 判断 - 没有就返回空，有就保存文件 */
                            return responseBody != null ? saveFile(responseBody.byteStream(), Constants.PATH_SDCARD, "niu_apk") : null;
                        }
                )
                /* 主线程 - 订阅 */.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        /* 开始下载 */
                    }

                    @Override
                    public void onNext(File file) {
                        /* 文件下载完成 - 进行更新操作 */
                        try {
                            if (file != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                                } else {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    uri = Uri.fromFile(file);
                                }
                                // The APK MIME type makes the package installer the handler for
                                // the intent.
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                mContext.startActivity(intent);
                            }
                        } catch (Exception e) {
                            // Failures here, such as no activity to handle the intent or a file
                            // outside the provider's paths, are only logged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        /* 更新异常 - 关闭进度弹窗并提示 */
                        progressDialogUtil.dismiss();
                        ToastUtil.shortShow("下载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        /* 更新完成 */
                    }
                });
    }


    /**
     * The work is deferred until subscription, so the copy runs on the io thread of the upstream
     * flatMap. Each subscription emits either the saved file or an error.
     */
    private static ObservableSource<File> saveFile(InputStream inputStream, String dir, String fileName) {
        return Observable.create(
                new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        FileOutputStream fos = null;
                        try {
                            File dirFile = new File(dir);
                            if (inputStream == null) { //数据流为空
                                emitter.onError(new NullPointerException("数据流为空"));
                                return;
                            } else if (!(dirFile.exists() || dirFile.isDirectory())) { //文件夹不存在则创建
                                if (!dirFile.mkdirs()) {
                                    Log.e("TAG", "下载文件夹创建失败==>" + dirFile.getPath());
                                }
                            }
                            File file = new File(dir, fileName);
                            if (file.exists()) { //如果文件存在要删除重建
                                // Deleting first lets createNewFile return true. If the delete
                                // fails, createNewFile returns false and the FileNotFoundException
                                // branch reports it.
                                if (!file.delete()) {
                                    Log.e("TAG", "文件删除失败==>" + file.getPath());
                                }
                            }
                            if (file.createNewFile()) { //创建文件并写入数据流
                                fos = new FileOutputStream(file);
                                // Copies in 1 KB chunks until read returns -1 at the end of the
                                // stream.
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = inputStream.read(buffer)) != -1) {
                                    fos.write(buffer, 0, length);
                                }
                                emitter.onNext(file);
                            } else {
                                emitter.onError(new FileNotFoundException("文件创建失败"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        } finally {
                            // Runs on every path, so the response stream and any opened output
                            // file are closed after success and after failure.
                            IOUtil.close(inputStream);
                            IOUtil.close(fos);
                        }
                    }
                }
        );
    }
}
