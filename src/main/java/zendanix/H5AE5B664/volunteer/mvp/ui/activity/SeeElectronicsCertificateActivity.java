/*
 * Shows a volunteer's electronic certificate and lets the user save it as a picture. initData
 * wires the back and save buttons, then asks the presenter for the certificate with a Message
 * addressed to this view. The reply comes back through handleMessage, which fills the photo and
 * labelled text fields. Saving renders the llBit layout to a bitmap, writes it into the camera
 * folder under a timestamp name, and then broadcasts a media scan so the gallery can list it.
 */
package zendanix.H5AE5B664.volunteer.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.LayoutToImage;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.volunteer.mvp.model.entity.ElectronicsCertificateEntity;
import zendanix.H5AE5B664.volunteer.mvp.presenter.SeeElectronicsCertificatePresenter;

/**
 * 查看电子证书
 */
public class SeeElectronicsCertificateActivity extends USBaseActivity<SeeElectronicsCertificatePresenter> implements IView {

    ImageView ivBack;
    TextView tvName;
    TextView tvSex;
    TextView tvIDCard;
    TextView tvZhuce;
    TextView tvZhuceOr;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvTime;
    ImageView ivPic;
    TextView tvSubmit;
    /**
     * Container handed to LayoutToImage when saving, so its contents decide what the saved picture
     * shows.
     */
    LinearLayout llBit;
    @Override
    public void initData(Bundle savedInstanceState) {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name is the current time in milliseconds, so a press at 1234567890123
                // ms writes 1234567890123.jpg.
                Bitmap bitmap = LayoutToImage.getViewBitmap(llBit);
                //保存
                saveToLocal(bitmap,(new Date()).getTime()+"");
            }
        });

        // With no presenter, no request is sent and the fields keep whatever text the layout gives
        // them.
        if (mPresenter != null) {
            mPresenter.getElectronicsVolunteer(Message.obtain(this));
        }
    }
    // 保存bitmap到本地
    private void saveToLocal(Bitmap mBitmap,String picname) {
        // The folder and any missing parents are created on first save.
        File appDir = new File("/sdcard/DCIM/Camera/");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(appDir, picname + ".jpg");
        // Two saves in the same millisecond produce the same name, so the earlier file is removed
        // and replaced.
        if (file.exists()) {
            file.delete();
        }
        // 将bitmap图片保存到本地sdcard上
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // If compress returns false, nothing is flushed, no scan is sent and no toast appears;
            // the stream is still closed in finally.
            if (mBitmap.compress(Bitmap.CompressFormat.PNG, 90,
                    out)) {
                // The file is flushed and closed before the scan broadcast so the scanner reads
                // the finished image.
                out.flush();
                out.close();
                // 通知系统扫描该文件，相册才能看到图片
                Intent intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // 设置文件的Uri
                Uri uri = Uri.fromFile(file);
                // 设置扫描文件
                intent.setData(uri);
                // 发送广播，通知扫描文件
                sendBroadcast(intent);
                ToastUtils.showShort("下载成功，请到相册查看");
            }
        } catch (FileNotFoundException e) {
            // Failures are logged and the user is told the save failed.
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        } finally {
            // out stays null only when opening the stream threw, so there is nothing to close in
            // that case.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public void download(String url) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        try {
            Uri content_url = Uri.parse(url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public int initView(Bundle savedInstanceState) {
        // Supplies the layout resource that holds every view the binding class looks up.
        return R.layout.volunteer_activity_see_electronics_certificate;
    }

    @Override
    public void showMessage(String message) {
        // A null message fails the check here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0, the certificate reply, is handled; any other code is ignored.
        switch (message.what){
            case 0:
                ElectronicsCertificateEntity entity= (ElectronicsCertificateEntity) message.obj;
                // A null entity leaves every field unchanged.
                if (entity!=null){
                    // The photo comes from userimg1, and each text field gets a fixed label
                    // followed by the entity value.
                    SystemUtil.loadPic(this,entity.getUserimg1(),ivPic);
                    tvName.setText("姓名："+entity.getName());
                    tvSex.setText("性别："+entity.getSex());
                    tvIDCard.setText("身份证号："+entity.getIdnumber());
                    tvZhuce.setText("注册号："+entity.getCard_id());
                    tvZhuceOr.setText("注册组织："+entity.getZz_name());
                    tvPhone.setText("联系电话："+entity.getPhone());
                    tvAddress.setText("组织地址："+entity.getZz_address());
                    tvTime.setText("注册日期："+entity.getAddtime());
                }
                break;
        }
    }

    @Override
    public SeeElectronicsCertificatePresenter obtainPresenter() {
        // The presenter is built from the app-wide component obtained from this activity's
        // context.
        return new SeeElectronicsCertificatePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

}
