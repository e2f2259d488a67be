/*
 * Shows a bottom-anchored dialog that records from the microphone. The record button toggles a
 * Recording between started and stopped, and the path of the finished file is handed to the
 * listener. Each showAlert call makes its own Recording, so a recorder and its file belong to one
 * dialog. The listener is a static field, shared by every dialog, and stays set until it is
 * replaced.
 */
package zendanix.H5AE5B664.app.Alert.AudioAlert;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.io.File;

import zendanix.H5AE5B664.R;

/**
 * 录音弹窗：点“开始录音”用 MediaRecorder 录到 App 的文件目录(.m4a)，点“完成”停止并以
 * success(1, 文件路径) 交回。取消时丢弃录音，不回调。The caller must hold RECORD_AUDIO.
 */
public class AudioAlertPop {

    /**
     * Static: callers show the dialog with the static showAlert and then set the listener on an
     * instance; it is read when a recording is finished.
     */
    private static OnBtnClickListener onBtnClickListener;

    public interface OnBtnClickListener {
        void success(int tag, String path);
    }

    /**
     * Because this instance method writes the static field, the listener set last is the one every
     * open or later dialog calls.
     */
    public void setOnBtnListener(OnBtnClickListener onBtnListener) {
        onBtnClickListener = onBtnListener;
    }

    public static void showAlert(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.alert_audio, null, false);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(contentView).create();
        // Back presses and outside taps are both blocked, so the dialog ends only through the
        // record or cancel button, and each of these stops a running recorder.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        final TextView status = contentView.findViewById(R.id.audioStatus);
        final TextView record = contentView.findViewById(R.id.audioRecord);
        final Recording recording = new Recording();

        record.setOnClickListener(v -> {
            // A null recorder means nothing is being recorded. A start that fails resets it to
            // null, so the next tap tries again.
            if (recording.recorder == null) {
                if (recording.start(context)) {
                    status.setText(R.string.shared_audio_recording);
                    record.setText(R.string.shared_audio_stop);
                } else {
                    ToastUtils.show("录音失败");
                }
            } else {
                // The dialog closes whether or not stop produced a file. The listener is called
                // only with a real path.
                String path = recording.stop();
                alertDialog.dismiss();
                if (path == null) {
                    ToastUtils.show("录音失败");
                } else if (onBtnClickListener != null) {
                    onBtnClickListener.success(1, path);
                }
            }
        });
        contentView.findViewById(R.id.audioCancel).setOnClickListener(v -> {
            // Cancel before any start gets null from stop and only dismisses.
            String path = recording.stop();
            if (path != null) {
                new File(path).delete();
            }
            alertDialog.dismiss();
        });

        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.clear_color)));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
        }
        alertDialog.show();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * One MediaRecorder session and its output file.
     */
    private static class Recording {
        MediaRecorder recorder;
        File file;

        boolean start(Context context) {
            // getExternalFilesDir returns null when shared storage is not available; the recording
            // then goes under the app's internal files directory.
            File dir = context.getExternalFilesDir("audio");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "audio");
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The millisecond timestamp keeps one recording from overwriting the previous one.
            file = new File(dir, "audio_" + System.currentTimeMillis() + ".m4a");
            recorder = new MediaRecorder();
            try {
                // MediaRecorder requires this order: source, format, encoder and file, then
                // prepare, then start. A call out of order throws, which lands in the catch below.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(file.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // The failed recorder is released and cleared, so stop on it returns null and a
                // later tap builds a new one.
                recorder.release();
                recorder = null;
                return false;
            }
        }

        /**
         * Stops and releases the recorder; the file path, or null when nothing was recorded.
         */
        String stop() {
            if (recorder == null) {
                return null;
            }
            // The path is read before stop because stop may fail; release and clearing follow in
            // both cases, so the recorder is freed once.
            String path = file.getAbsolutePath();
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() right after start() throws: nothing usable was recorded.
                e.printStackTrace();
                path = null;
            }
            recorder.release();
            recorder = null;
            return path;
        }
    }
}
