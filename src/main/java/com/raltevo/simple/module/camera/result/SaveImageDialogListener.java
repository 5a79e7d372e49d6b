/*
 * Handles the three buttons of the result dialog, and each one ends by dismissing it. Cancel and
 * share only forward CopyResultAction and ShareResultAction to the view model. Save turns
 * activity.resultDrawable into a bitmap, names it by the current time and inserts a row into the
 * MediaStore images collection. If that insert fails, it retries once after deleting a matching
 * row whose file is gone. It then writes the bitmap as JPEG into the row and removes the row if
 * the write fails. A success toast appears only when a written row remains.
 */
package com.raltevo.simple.module.camera.result;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.phototranslate.photo.R;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.CameraResultDialog;
import com.raltevo.simple.DateFormatCache;
import com.raltevo.simple.GsonToastUtils;
import com.raltevo.simple.StoragePaths;
import com.raltevo.simple.StringAppender;
import com.raltevo.simple.StringBuilderFactory;
import com.raltevo.simple.StringBuilderUtils;
import com.raltevo.simple.StringFormatUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 保存图片对话框回调
 */
public final class SaveImageDialogListener implements CameraResultDialog.ResultActionListener {
    /**
     * Source of viewModel and resultDrawable; both are read each time a button is handled.
     */
    public final CameraResultActivity activity;
    /**
     * Only its context is used, to open the output stream for the new image row.
     */
    public final View view;

    public SaveImageDialogListener(CameraResultActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCancel(CameraResultDialog dialog) {
        // 使用ViewModel处理取消事件
        if (activity.viewModel != null) {
            // Cancel still dispatches CopyResultAction before the dialog closes.
            activity.viewModel.dispatchAction(CameraResultAction.CopyResultAction.INSTANCE);
        }
        
        dialog.dismiss();
    }

    @Override
    public void onSave(CameraResultDialog dialog) {
        // 保存图片逻辑
        Drawable drawable = activity.resultDrawable;
        if (drawable != null) {
            Bitmap bitmap;
            // A BitmapDrawable's bitmap is used as it is, without copying, so nothing is drawn in
            // that case.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // 非位图Drawable绘制到新位图上，不透明时使用RGB_565
                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    // Example: a 1080×1920 drawable that reports OPAQUE gets a 1080×1920 RGB_565
                    // bitmap at 2 bytes per pixel. A drawable with no intrinsic size, which
                    // reports -1, is drawn into a 1×1 bitmap.
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                } else {
                    bitmap = Bitmap.createBitmap(1, 1,
                            drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                }
                Canvas canvas = new Canvas(bitmap);
                // Bounds must cover the whole bitmap or the drawable may draw nothing. The
                // drawable keeps these bounds after saving.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            if (bitmap != null) {
                Context context = view.getContext();
                long currentTimeMillis = System.currentTimeMillis();
                Map<String, SimpleDateFormat> formatMap = DateFormatCache.FORMATS.get();
                // Reuses the cached SimpleDateFormat for this pattern, and creates and stores one
                // on first use.
                SimpleDateFormat format = formatMap.get("yyyy-MM-dd HH:mm:ss");
                if (format == null) {
                    format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    formatMap.put("yyyy-MM-dd HH:mm:ss", format);
                }
                // The name is the formatted time with no extension. It ends in digits, so the
                // suffix checks below never match and mimeType becomes image/jpeg. Two saves in
                // the same second produce the same name, which the retry below looks up.
                String fileName = format.format(new Date(currentTimeMillis));
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                StringBuilder builder = new StringBuilder();
                // dirPath is the public Pictures directory plus two subfolders and a trailing
                // separator. It is used only below API 29 and in the LIKE lookup.
                builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath());
                String separator = File.separator;
                StringAppender.append(builder, separator, "PromptTranslator", separator, "pictures");
                String dirPath = builder.append(separator).toString();
                String lowerName = fileName.toLowerCase();
                String mimeType;
                if (!lowerName.endsWith("jpg") && !lowerName.endsWith("jpeg")) {
                    if (lowerName.endsWith("png")) {
                        mimeType = "image/png";
                    } else if (lowerName.endsWith("gif")) {
                        mimeType = "image/gif";
                    } else {
                        mimeType = "image/jpeg";
                    }
                } else {
                    mimeType = "image/jpeg";
                }
                ContentResolver contentResolver = AppContext.context.getContentResolver();
                ContentValues values = new ContentValues();
                // MediaStore date columns hold seconds, so the milliseconds are divided by 1000.
                long seconds = System.currentTimeMillis() / 1000L;
                values.put("_display_name", fileName);
                values.put("mime_type", mimeType);
                values.put("date_added", Long.valueOf(seconds));
                values.put("date_modified", Long.valueOf(seconds));
                // From API 29 the folder is given as a relative path and MediaStore picks the file
                // location. Older versions need an absolute _data path instead.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (!TextUtils.isEmpty(null)) {
                        values.put("relative_path", StoragePaths.getRelativePath() + (String) null + separator);
                    } else {
                        values.put("relative_path", StoragePaths.getRelativePath());
                    }
                } else {
                    // Deletes a plain file that is in the way and creates the folder. Failures are
                    // ignored, so the insert is still attempted.
                    try {
                        File dir = new File(dirPath);
                        if (dir.exists() && !dir.isDirectory()) {
                            dir.delete();
                        }
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                    } catch (Exception e) {}
                    values.put("_data", StringBuilderUtils.newBuilder(dirPath).append(File.separator).append(fileName).toString());
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // API 29 and later write to the primary external volume; older versions use the
                // general external collection.
                Uri contentUri = MediaStore.Images.Media.getContentUri(sdkInt >= 29 ? "external_primary" : "external");
                Uri uri = contentResolver.insert(contentUri, values);
                if (uri == null) {
                    // 插入失败时查找同名记录，对应文件已不存在则删除记录后重新插入
                    String selection;
                    String[] selectionArgs;
                    // API 29 and later match rows by display name. Older versions match _data with
                    // a LIKE pattern built from dirPath and fileName.
                    if (sdkInt >= 29) {
                        selectionArgs = new String[]{fileName};
                        selection = "_display_name=?";
                    } else {
                        selectionArgs = new String[]{StringFormatUtils.concat(StringBuilderFactory.create("%", dirPath), File.separator, fileName)};
                        selection = "_data like ?";
                    }
                    // The cursor is closed automatically. A null cursor or a missing column throws
                    // into the outer catch, which leaves uri null.
                    try (Cursor cursor = contentResolver.query(contentUri, new String[]{"_id", "_data"}, selection, selectionArgs, null)) {
                        int idColumn = cursor.getColumnIndexOrThrow("_id");
                        int dataColumn = cursor.getColumnIndexOrThrow("_data");
                        // Only the first matching row is examined.
                        if (cursor.moveToFirst()) {
                            String path = cursor.getString(dataColumn);
                            boolean fileExists = true;
                            if (!new File(path).exists()) {
                                fileExists = false;
                                // From API 29, a path that fails the File check is also tried as a
                                // content Uri. If it opens for reading, it counts as existing.
                                if (sdkInt >= 29) {
                                    try {
                                        AssetFileDescriptor descriptor = AppContext.context.getContentResolver()
                                                .openAssetFileDescriptor(Uri.parse(path), "r");
                                        if (descriptor != null) {
                                            try {
                                                descriptor.close();
                                            } catch (IOException e) {}
                                            fileExists = true;
                                        }
                                    } catch (FileNotFoundException e) {}
                                }
                            }
                            // Only a row whose file is gone is deleted, and the insert is tried
                            // once more. If that also returns null or throws, uri stays null.
                            if (!fileExists) {
                                Uri staleUri = ContentUris.withAppendedId(contentUri, cursor.getLong(idColumn));
                                try {
                                    contentResolver.delete(staleUri, null, null);
                                    uri = contentResolver.insert(contentUri, values);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                Context appContext = AppContext.context;
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(contentUri);
                // The scan broadcast carries the collection Uri. It is sent before the write and
                // whether or not a row was inserted.
                appContext.sendBroadcast(intent);
                if (uri != null) {
                    boolean written = false;
                    try {
                        // JPEG compression discards any alpha channel. If the write fails, the
                        // new entry is removed and no Uri is kept.
                        OutputStream stream = context.getContentResolver().openOutputStream(uri);
                        if (stream != null) {
                            // Quality 100 is the highest JPEG setting. compress reports failure by
                            // returning false, so written follows its result.
                            boolean compressed = bitmap.compress(compressFormat, 100, stream);
                            stream.flush();
                            stream.close();
                            written = compressed;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!written) {
                        try {
                            contentResolver.delete(uri, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        uri = null;
                    }
                }
                // A failed save shows no message; only success produces a toast.
                if (uri != null) {
                    // 保存成功后显示提示
                    String successTip = AppContext.getString(R.string.ts_save_success);
                    if (!TextUtils.isEmpty(successTip) && successTip != null) {
                        GsonToastUtils.showLongToast(successTip);
                    }
                }
            }
        }
        
        // The dialog is dismissed whether or not anything was saved.
        dialog.dismiss();
    }

    @Override
    public void onShare(CameraResultDialog dialog) {
        // 使用ViewModel处理分享事件
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(CameraResultAction.ShareResultAction.INSTANCE);
        }
        
        dialog.dismiss();
    }
}
