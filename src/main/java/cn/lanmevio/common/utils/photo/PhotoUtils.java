/*
 * Runs a pick-or-shoot photo flow from a FragmentActivity and hands the final image File to the
 * caller's OnResultListener. startPhoto attaches a view-less PhotoUtils fragment under a fixed
 * tag, stores the listener and shows PhotoMenuDialog. The chosen entry opens PictureSelector for
 * the camera or a one-image gallery, crops with uCrop using buildOptions, then compresses with
 * Luban and reports each compressed file. A second, request-code path through startCamera,
 * startAlbum and CropHelper returns to onActivityResult, which re-encodes the file with compress
 * before reporting it. Crop parameters and the listener are static, so the latest values serve
 * every caller.
 */
package cn.lanmevio.common.utils.photo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.R;

import com.dalnonor.http.utils.HttpLoading;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCustomLoadingListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import unnamed.FileUtils;

public class PhotoUtils extends Fragment {

    /**
     * Tag under which startPhoto finds and replaces the previous fragment in the activity's
     * FragmentManager.
     */
    public static final String VALUE_STRING_PHOTO_TAG = "photoTag";

    /**
     * Static, so every instance and every static helper share the crop parameters from the most
     * recent PhotoUtils(Context) call; startCamera, startAlbum and onActivityResult all read it.
     */
    private static CropParams mCropParams;

    /**
     * Also static: the last listener set through setOnResultListener receives every result,
     * whether it comes from the compress engines or from onActivityResult.
     */
    private static OnResultListener mOnResultListener;


    /**
     * Leaves mCropParams as it is; the fragment manager uses this public no-argument constructor
     * when it re-creates the fragment.
     */
    public PhotoUtils() {
    }

    /**
     * Replaces the shared crop parameters for every PhotoUtils, not only for this instance.
     */
    public PhotoUtils(Context context) {
        mCropParams = new CropParams(context);
    }

    /***
     * 构建裁剪参数
     */
    private static UCrop.Options buildOptions() {
        // A new options object per call; both crop flows of showPhotoMenuDialog2 pass it to the
        // crop request.
        // The served uCrop takes the settings its context names; the others it does not have.
        UCrop.Options options = new UCrop.Options();
        //控制显示圆形选区
        options.setCircleDimmedLayer(true);
        //控制显示菜单条
        options.setHideBottomControls(true);
        // Caps the cropped output at 210 by 210 pixels, so a 1080 by 1080 selection is written out
        // at 210 by 210.
        options.withMaxResultSize(210, 210);
        //控制框框能否被拉伸
        options.setFreeStyleCropEnabled(false);

        return options;
    }

    /**
     * 压缩图片至指定倍数
     */
    public static void compress(String photoPath, int size) {
        File file = new File(photoPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // The whole file is decoded into memory at 1/size of its width and height. BitmapFactory
        // rounds inSampleSize down to a power of two, so size 3 acts like 2 and turns a 4000 by
        // 3000 photo into 2000 by 1500, while size 1 keeps full resolution.
        options.inSampleSize = size;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // 创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Opening this stream truncates the source file, so the JPEG is fully encoded in memory
        // beforehand. The result overwrites the same path, and I/O errors are only printed, so the
        // caller is not told about them.
        try (FileOutputStream fos = new FileOutputStream(new File(photoPath))) {
            // 将字节数组输出流中的数据写入到文件中
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出拍照/相册菜单
     */
    private static void showPhotoMenuDialog(Context context, PhotoUtils photoUtils) {
        // Request-code flow: camera uses REQUEST_CAMERA and album uses REQUEST_GALLERY, and both
        // are handled in onActivityResult.
        PhotoMenuDialog photoMenuDialog = new PhotoMenuDialog(context, R.style.AlertDialogStyle);
        photoMenuDialog.setOnOkListener(new PhotoMenuDialog.OnPhotoMenuListener() {
            @Override
            public void onClickCamera() {
                startCamera(context, photoUtils);
            }

            @Override
            public void onClickAlbum() {
                startAlbum(photoUtils);
            }
        });
        photoMenuDialog.show();
    }

    /**
     * 弹出拍照/相册菜单，使用图片选择器并裁剪、压缩
     */
    private static void showPhotoMenuDialog2(Context context, PhotoUtils photoUtils) {
        // startPhoto uses this flow. Each menu entry opens PictureSelector with crop and compress
        // engines, and the picture reaches mOnResultListener from the compress engine's onSuccess,
        // not from forResult.
        PhotoMenuDialog photoMenuDialog = new PhotoMenuDialog(context, R.style.AlertDialogStyle);
        photoMenuDialog.setOnOkListener(new PhotoMenuDialog.OnPhotoMenuListener() {
            @Override
            public void onClickCamera() {
                PictureSelector.create(context)
                        .openCamera(SelectMimeType.ofImage())
                        .setCustomLoadingListener(new OnCustomLoadingListener() {
                            @Override
                            public Dialog create(Context context) {
                                return null;
                            }
                        })
                        .setCropEngine(new CropFileEngine() {
                            @Override
                            public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                                // One picture at a time (the album allows one); uCrop loads it itself.
                                UCrop options = UCrop.of(srcUri, destinationUri);
                                options.withOptions(buildOptions());
                                // Starting uCrop from the fragment with the given requestCode
                                // sends the crop result back to that fragment.
                                options.start(fragment.getActivity(), fragment, requestCode);
                            }
                        })
                        .setCompressEngine(new CompressFileEngine() {
                            @Override
                            public void onStartCompress(Context context, ArrayList<Uri> dataSource, OnKeyValueResultCallbackListener call) {
                                // Luban leaves files of 500 KB or less as they are and compresses
                                // larger ones. Each Uri in dataSource ends in its own onSuccess or
                                // onError call.
                                Luban.with(context)
                                        .load(dataSource)
                                        .ignoreBy(500)
                                        .setCompressListener(new OnNewCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(String source, File compressFile) {
                                                if (call != null) {
                                                    // Reporting the source and output pair lets
                                                    // PictureSelector record the compressed path. The
                                                    // file then goes to the shared listener, which
                                                    // startPhoto sets before it shows the menu.
                                                    call.onCallback(source, compressFile.getAbsolutePath());
                                                }
                                                mOnResultListener.onResult(compressFile);
                                            }

                                            @Override
                                            public void onError(String source, Throwable e) {
                                                if (call != null) {
                                                    // A null path reports the failure to
                                                    // PictureSelector, and mOnResultListener is not
                                                    // called, so the caller gets no file for this
                                                    // source.
                                                    call.onCallback(source, null);
                                                }
                                            }
                                        }).launch();
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            // Left empty: the file has already been delivered from the compress
                            // engine.
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onClickAlbum() {
                // Uses the same crop and compress chain as the camera entry. The gallery hides its
                // camera cell, accepts one image and masks the others once it is picked.
                // Thumbnails load through GlideEngine, and HttpLoading serves as the loading
                // dialog.
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(1)
                        .isMaxSelectEnabledMask(true)
                        .setCustomLoadingListener(new OnCustomLoadingListener() {
                            @Override
                            public Dialog create(Context context) {
                                return new HttpLoading(context);
                            }
                        })
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCropEngine(new CropFileEngine() {
                            @Override
                            public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                                // One picture at a time (the album allows one); uCrop loads it itself.
                                UCrop options = UCrop.of(srcUri, destinationUri);
                                options.withOptions(buildOptions());
                                options.start(fragment.getActivity(), fragment, requestCode);
                            }
                        })
                        .setCompressEngine(new CompressFileEngine() {
                            @Override
                            public void onStartCompress(Context context, ArrayList<Uri> list, OnKeyValueResultCallbackListener call) {
                                Luban.with(context)
                                        .load(list)
                                        .ignoreBy(500)
                                        .setCompressListener(new OnNewCompressListener() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(String source, File compressFile) {
                                                if (call != null) {
                                                    call.onCallback(source, compressFile.getAbsolutePath());
                                                }
                                                // As in the camera entry, each successfully
                                                // compressed file is passed to the shared listener.
                                                mOnResultListener.onResult(compressFile);
                                            }

                                            @Override
                                            public void onError(String source, Throwable e) {
                                                if (call != null) {
                                                    call.onCallback(source, null);
                                                }
                                            }
                                        }).launch();
                            }
                        })
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            // Empty as well; results leave through the compress engine.
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        photoMenuDialog.show();
    }

    /**
     * 调用相册获取图片
     */
    public static void startAlbum(PhotoUtils photoUtils) {
        // The request code must match a case in onActivityResult, or the result is ignored.
        photoUtils.startActivityForResult(CropHelper.buildCropFromGalleryIntent(mCropParams), CropHelper.REQUEST_GALLERY);
    }

    /**
     * 调用相机拍摄
     */
    public static void startCamera(Context context, PhotoUtils photoUtils) {
        // The capture intent writes the photo to mCropParams.uri, so a PhotoUtils(Context) call
        // must already have set mCropParams. Without mounted external storage, only a short toast
        // is shown and no activity starts.
        if (FileUtils.isExternalStorageMounted()) {
            photoUtils.startActivityForResult(CropHelper.buildCaptureIntent(mCropParams.uri),
                    CropHelper.REQUEST_CAMERA);
        } else {
            Toast.makeText(context, "没有内存卡", Toast.LENGTH_SHORT).show();
        }
    }

    public static void startPhoto(FragmentActivity context, OnResultListener onResultListener) {
        // Any PhotoUtils left under the tag is removed, and that removal runs at once, so only one
        // fragment is attached to receive results.
        FragmentManager fm = context.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(VALUE_STRING_PHOTO_TAG);
        if (fragment != null) {
            PhotoUtils attach = (PhotoUtils) fragment;
            FragmentTransaction trx = fm.beginTransaction();
            trx.remove(attach).commit();
            fm.executePendingTransactions();
        }
        // The new fragment's constructor replaces mCropParams. The second
        // executePendingTransactions attaches the fragment before the menu can start activities
        // from it.
        PhotoUtils photoUtils = new PhotoUtils(context);
        fm.beginTransaction().add(photoUtils, VALUE_STRING_PHOTO_TAG).commit();
        fm.executePendingTransactions();
        // The listener is stored before the menu appears, so the compress callbacks find it
        // already set.
        photoUtils.setOnResultListener(onResultListener);
        showPhotoMenuDialog2(context, photoUtils);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three CropHelper codes go to CropHelper.handleResult with the same handler; any
        // other code is left alone.
        switch (requestCode) {
            case CropHelper.REQUEST_CROP:
            case CropHelper.REQUEST_CAMERA:
            case CropHelper.REQUEST_GALLERY:
                CropHandler handler = new CropHandler() {
                    @Override
                    public void onPhotoCropped(Uri uri) {
                        // The path comes from mCropParams.src, not from the uri argument. The file
                        // there is re-encoded in place at full resolution (sample size 1, JPEG
                        // quality 100) and then handed to the listener.
                        String path = mCropParams.src.getPath();
                        PhotoUtils.compress(path, 1);
                        File file = new File(path);
                        mOnResultListener.onResult(file);
                    }

                    // Cancel and failure are silent: no listener call and no message.
                    @Override
                    public void onCropCancel() {

                    }

                    @Override
                    public void onCropFailed(String message) {

                    }

                    @Override
                    public CropParams getCropParams() {
                        return mCropParams;
                    }

                    @Override
                    public Object getTargetContext() {
                        // Gives CropHelper this fragment as the target it works with.
                        return PhotoUtils.this;
                    }
                };
                CropHelper.handleResult(handler, requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        // Writes the static field, so this listener replaces the one set for any earlier
        // PhotoUtils.
        mOnResultListener = onResultListener;
    }

    /**
     * Receives the final image: in the PictureSelector flow it is Luban's output file, and in the
     * request-code flow it is the file at mCropParams.src.
     */
    public interface OnResultListener {
        void onResult(File file);
    }
}
