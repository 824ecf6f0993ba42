package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.view.WdToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFragmentTest {

    @Test
    public void profileShowsThePhoneAsQrCodeAndTakesNewNameAndGender() throws Exception {
        Backend.login("13922000001");
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.rel_login_head).performClick();
        MyDetailActivity detail = Backend.next(main);
        TextView phone = detail.findViewById(R.id.txt_phone);
        Backend.await(() -> "13922000001".equals(phone.getText().toString()));

        Bitmap qr = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("13922000001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        detail.findViewById(R.id.rel_name).performClick();
        Backend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("ChangeNameFragment") != null);
        ((EditText) detail.findViewById(R.id.edt_name)).setText("王小明");
        ((WdToolBar) detail.findViewById(R.id.tb_feedback)).getmRightButton().performClick();
        Backend.await(() -> detail.findViewById(R.id.rel_name) != null
                && "王小明".equals(((TextView) detail.findViewById(R.id.txt_name)).getText().toString()));

        detail.findViewById(R.id.rel_sex).performClick();
        Backend.tap("女");
        Backend.await(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
    }
}
