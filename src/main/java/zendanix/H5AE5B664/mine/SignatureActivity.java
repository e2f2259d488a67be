/*
 * Signature capture screen: a SignView added to the flSign frame records finger strokes in one
 * Path. The clear control resets the pad. The confirm control refuses an untouched pad, then turns
 * the pad into base64 text and returns it before closing.
 */
package zendanix.H5AE5B664.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

import java.io.ByteArrayOutputStream;

import zendanix.H5AE5B664.R;

/**
 * 签名: the user signs with a finger. 确定 hands the signature back as a base64 PNG, both as the
 * result (code 101, extra "base64") and as the EventBus event "getSign", as its two callers expect.
 */
public class SignatureActivity extends AppCompatActivity {

    private SignView signView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_signature);
        ((TextView) findViewById(R.id.toolbar_title)).setText("签名");
        findViewById(R.id.ivLeft).setOnClickListener(v -> finish());
        // Built in code and added to the frame, so its size is the frame's size; toBase64 uses
        // that size.
        signView = new SignView(this);
        ((FrameLayout) findViewById(R.id.flSign)).addView(signView);
        findViewById(R.id.tvClear).setOnClickListener(v -> signView.clear());
        findViewById(R.id.tvSure).setOnClickListener(v -> {
            if (signView.isEmpty()) {
                ToastUtils.showShort("请先签名");
                return;
            }
            String base64 = signView.toBase64();
            // Both deliveries happen before finish, so a caller waiting on either the event or the
            // activity result receives the same string.
            EventBus.getDefault().post(base64, "getSign");
            setResult(101, new Intent().putExtra("base64", base64));
            finish();
        });
    }

    /**
     * White pad that draws the finger's strokes in black.
     */
    static class SignView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Set false only by a finger movement, so a bare tap leaves the pad counted as empty.
         */
        private boolean empty = true;

        SignView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Each touch-down starts a new sub-path with moveTo, so separate strokes are not
                // joined by a line.
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                empty = false;
            }
            invalidate();
            // Returning true claims the gesture, which keeps the MOVE events of that gesture
            // coming to this view.
            return true;
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        /**
         * The pad as drawn (at least 1x1), encoded as PNG in base64 without line breaks.
         */
        String toBase64() {
            // createBitmap rejects a zero width or height, so a pad not yet laid out still gives a
            // 1x1 image instead of throwing.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            // draw paints the white background as well as the path, so the PNG is black on white
            // rather than on a transparent ground.
            draw(new Canvas(bitmap));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
