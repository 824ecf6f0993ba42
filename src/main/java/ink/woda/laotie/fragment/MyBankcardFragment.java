/*
 * Shows the user's bank cards in two lists, bound cards and cards still under review, both filled
 * from one asynchronous getBankCardList call whose result replaces the lists the two inner
 * adapters read. When both lists come back empty the fragment switches to AddBankCardFragment,
 * unless DataTransferHelper records BindBankDetailFragment as the page that led to adding a card.
 * Bound-card rows get a background colour and a blurred circular logo: a worker thread per row
 * downloads the card image with getBitmap, Palette picks a dark vibrant colour, and gofan
 * recolours the pixels and posts the finished bitmap to the UI thread. Pressing back finishes the
 * host activity.
 */
package ink.woda.laotie.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import ink.woda.laotie.MyApplication;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BindingBankCards;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.view.MyListView;
import ink.woda.laotie.view.WdToolBar;
import ink.woda.laotie.view.rgb.BlurBitmapUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MyBankcardFragment extends BaseFragment {
    @BindView(R.id.lv_bankcard_list)
    MyListView lv_bankcard_list;
    @BindView(R.id.lv_checkingbankcard_list)
    MyListView lv_checkingbankcard_list;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tb_feedback)
    WdToolBar tb_feedback;
    /**
     * Both lists are replaced as a whole by the server response, not changed in place; the
     * adapters read these fields on every call, so assigning a new list and then calling
     * notifyDataSetChanged is enough for the view to show it.
     */
    List<BankCardResBean> bankCards = new ArrayList<>();
    private List<BankCardResBean> bankCardsChecking = new ArrayList<>();
    MyCheckedBankAdapter myCheckedBankAdapter;
    MyCheckingBanckAdapter myCheckingBanckAdapter;

    /**
     * Only when hosted by MyDetailActivity does the fragment register itself as that activity's
     * back listener and turn interception on; under any other host neither call is made.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setBackListener(this);
            ((MyDetailActivity) activity).setInterception(true);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.my_bank_card;
    }

    @Override
    protected void initData() {
        // Adapters are attached while both lists are still empty, so the screen starts blank until
        // the server callback fills them.
        myCheckedBankAdapter = new MyCheckedBankAdapter(getContext());
        myCheckingBanckAdapter = new MyCheckingBanckAdapter(getContext());
        lv_bankcard_list.setAdapter(myCheckedBankAdapter);
        lv_checkingbankcard_list.setAdapter(myCheckingBanckAdapter);

        lv_bankcard_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail page is switched in first and the tapped card is stored afterwards; a
                // null entry leaves whatever card DataTransferHelper held before.
                switchFragment(MyBankcardFragment.this, new BindBankDetailFragment(), R.id.my_frament_container, "BindBankDetailFragment", true);
                if (bankCards.get(position) != null)
                    DataTransferHelper.setBankCardResBean(bankCards.get(position));

            }
        });

        // A nonzero state or null data makes the callback do nothing, leaving the empty lists and
        // the initial tv_check state.
        WoDaSdk.getInstance().getAccountModule().getBankCardList(new WDSDKCallback() {
            @Override
            public void onResponse(int state, String msg, Object data) {
                if (state == 0 && data != null) {
                    BindingBankCards bindingBankCards = (BindingBankCards) data;
                    if (bindingBankCards.getData() != null) {
                        if (bindingBankCards.getData().getBankCards() != null) {
                            bankCards = bindingBankCards.getData().getBankCards();
                            myCheckedBankAdapter.notifyDataSetChanged();
                            tv_check.setVisibility(View.GONE);
                        }
                        // This block decides tv_check's final visibility: VISIBLE whenever the
                        // checking list is non-null, even if it is empty, and GONE otherwise,
                        // overriding the GONE set just above; with both lists present it ends
                        // VISIBLE.
                        if (bindingBankCards.getData().getBankCardsChecking() != null) {
                            bankCardsChecking = bindingBankCards.getData().getBankCardsChecking();
                            myCheckingBanckAdapter.notifyDataSetChanged();
                            tv_check.setVisibility(View.VISIBLE);
                        } else {
                            tv_check.setVisibility(View.GONE);
                        }
                        // A list counts as empty when it is null or has size 0; for example, an
                        // empty bankCards and a null bankCardsChecking lead to
                        // AddBankCardFragment, unless the add flow came from
                        // BindBankDetailFragment, in which case the callback returns and the empty
                        // lists stay.
                        if (((bindingBankCards.getData().getBankCards() == null) || bindingBankCards.getData().getBankCards().size() == 0) && (bindingBankCards.getData().getBankCardsChecking() == null || bindingBankCards.getData().getBankCardsChecking().size() == 0)) {
                            if (checkIsFromBindBank()) {
                                return;
                            } else {
                                switchFragment(MyBankcardFragment.this, new AddBankCardFragment(), R.id.my_frament_container, "AddBankCardFragment", true);
                            }
                        }
                        // A non-empty list of either kind hides the toolbar's right view and
                        // disables its button, so the add-card click listener set below can no
                        // longer fire while any card is listed.
                        if (bindingBankCards.getData().getBankCardsChecking() != null && bindingBankCards.getData().getBankCardsChecking().size() > 0) {
                            tb_feedback.hideRightView();
                            tb_feedback.getmRightButton().setEnabled(false);
                            tb_feedback.getmRightButton().setFocusable(false);
                            tb_feedback.getmRightButton().setClickable(false);
                        }
                        if (bindingBankCards.getData().getBankCards() != null && bindingBankCards.getData().getBankCards().size() > 0) {
                            tb_feedback.hideRightView();
                            tb_feedback.getmRightButton().setEnabled(false);
                            tb_feedback.getmRightButton().setFocusable(false);
                            tb_feedback.getmRightButton().setClickable(false);
                        }
                    } else {
                        // With no data object at all, the same redirect rule as for empty lists
                        // applies.
                        if (checkIsFromBindBank()) {
                            return;
                        } else {
                            switchFragment(MyBankcardFragment.this, new AddBankCardFragment(), R.id.my_frament_container, "AddBankCardFragment", true);
                        }
                    }

                }
            }
        });
        setRightIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording this fragment as the source before opening the add page makes
                // checkIsFromBindBank false for that flow.
                DataTransferHelper.setFromPageToAddBank("MyBankcardFragment");
                switchFragment(MyBankcardFragment.this, new AddBankCardFragment(), R.id.my_frament_container, "AddBankCardFragment", true);
            }
        });

    }

    /**
     * Because == compares references, this is true only when the stored value is the same String
     * instance as the literal; a value set from that same literal elsewhere matches because
     * literals are interned, but an equal string built at run time does not.
     */
    private boolean checkIsFromBindBank() {
        return DataTransferHelper.getFromPageToAddBank() != null && DataTransferHelper.getFromPageToAddBank() == "BindBankDetailFragment";
    }

    /**
     * Renders the bound cards from the fragment's bankCards field, using each row's position as
     * its item id.
     */
    class MyCheckedBankAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private Context context;


        public MyCheckedBankAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return bankCards.size();

        }

        @Override
        public Object getItem(int position) {
            return bankCards.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Views are inflated and looked up once per new row and kept in the tag, so recycled
            // rows reuse the same ViewHolder.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.my_bank_card_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
                viewHolder.tv_bank_number = (TextView) convertView.findViewById(R.id.tv_bank_number);
                viewHolder.iv_bank_log = (ImageView) convertView.findViewById(R.id.iv_bank_log);
                viewHolder.halfBlack = (RelativeLayout) convertView.findViewById(R.id.half_black);
                viewHolder.iv_bank_bg = (RelativeLayout) convertView.findViewById(R.id.iv_bank_bg);
                viewHolder.rl_logo = (RelativeLayout)convertView.findViewById(R.id.rl_logo);
                viewHolder.big_logo = (ImageView)convertView.findViewById(R.id.big_logo);
                convertView.setTag(viewHolder);
            }

            viewHolder = (ViewHolder) convertView.getTag();
            // The logo container and dark overlay are made visible again on every bind.
            viewHolder.rl_logo.setVisibility(View.VISIBLE);
            viewHolder.halfBlack.setVisibility(View.VISIBLE);
            viewHolder.halfBlack.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.half_black_two));
            if (bankCards.get(position) != null && !TextUtils.isEmpty(bankCards.get(position).getBankName())) {
                viewHolder.tv_bank_name.setText(bankCards.get(position).getBankName());
            }
            if (bankCards.get(position) != null && !TextUtils.isEmpty(bankCards.get(position).getAccountNum())) {

                // Spaces are removed before the last four characters are taken: "6222 0000 1234
                // 5678" becomes "6222000012345678", and substring(12, 16) gives "5678", shown as
                // "**** **** **** 5678".
                String ss = bankCards.get(position).getAccountNum().replace(" ", "");
                String result = ss.substring(ss.length() - 4, ss.length());
                viewHolder.tv_bank_number.setText("**** **** **** " + result);
            }
            // Glide shows the logo directly, while a separate thread downloads the same URL again
            // as a raw Bitmap for colour analysis; the holder is copied to a final variable so the
            // callback can reach this row's views.
            if (bankCards.get(position) != null && !TextUtils.isEmpty(bankCards.get(position).getPicPath())) {
                Glide.with(getActivity()).load(bankCards.get(position).getPicPath()).into(viewHolder.iv_bank_log);
                final String picPath = bankCards.get(position).getPicPath();
                final ViewHolder finalViewHolder = viewHolder;
                // A new thread is started on every bind that has a picture path, including rebinds
                // of recycled rows while scrolling.
                new Thread() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = getBitmap(picPath);
                        if (null != bitmap) {
                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    // Only a dark vibrant swatch leads to any change; without one,
                                    // the row keeps its current background and big logo.
                                    Palette.Swatch swatch = palette.getDarkVibrantSwatch();
                                    if (null != swatch) {
                                        int rgb = swatch.getRgb();
                                        // gofan recolours the downloaded bitmap, posts the result
                                        // to big_logo and recycles the bitmap, so nothing here may
                                        // use it afterwards.
                                        gofan(bitmap, rgb, finalViewHolder.big_logo);

                                        GradientDrawable gd = new GradientDrawable();//创建drawable
                                        // A colour of 0 is skipped, which leaves the drawable
                                        // rounded but without a fill colour; the 5 dp corner
                                        // radius is converted to pixels for the device density.
                                        if(rgb != 0){
                                            gd.setColor(rgb);
                                        }
                                        gd.setCornerRadius(DensityUtil.dip2px(MyApplication.getInstance().getApplicationContext(), 5.0f));
                                        finalViewHolder.iv_bank_bg.setBackground(gd);
                                    }
                                }
                            });
                        }
                    }
                }.start();
            }

            return convertView;
        }


        class ViewHolder {
            TextView tv_bank_name;
            TextView tv_bank_number;
            ImageView iv_bank_log;
            ImageView big_logo;
            RelativeLayout iv_bank_bg;
            RelativeLayout halfBlack;
            RelativeLayout rl_logo;
        }

    }

    /**
     * Renders cards still under review, using fixed background art chosen from the bank name
     * instead of colours taken from a downloaded image.
     */
    class MyCheckingBanckAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private Context context;


        public MyCheckingBanckAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return bankCardsChecking.size();
        }

        @Override
        public Object getItem(int position) {
            return bankCardsChecking.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.my_bank_card_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
                viewHolder.tv_bank_number = (TextView) convertView.findViewById(R.id.tv_bank_number);
                viewHolder.iv_bank_log = (ImageView) convertView.findViewById(R.id.iv_bank_log);
                viewHolder.iv_bank_bg = (RelativeLayout) convertView.findViewById(R.id.iv_bank_bg);
                viewHolder.rl_logo = (RelativeLayout)convertView.findViewById(R.id.rl_logo);
                convertView.setTag(viewHolder);
            }
            viewHolder = (ViewHolder) convertView.getTag();
            if (bankCardsChecking.get(position) != null && !TextUtils.isEmpty(bankCardsChecking.get(position).getBankName())) {
                viewHolder.tv_bank_name.setText(bankCardsChecking.get(position).getBankName());
                // The first branch whose substring appears in the bank name wins, so the order
                // decides the art when a name contains more than one key; a name that matches none
                // leaves the background as it was.
                if(bankCardsChecking.get(position).getBankName().contains("工商")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_gongshang));
                }else if(bankCardsChecking.get(position).getBankName().contains("光大")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_guangda));
                }else if(bankCardsChecking.get(position).getBankName().contains("广发")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_guangfa));
                }else if(bankCardsChecking.get(position).getBankName().contains("华夏")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_huaxia));
                }else if(bankCardsChecking.get(position).getBankName().contains("建设")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_jianhang));
                }else if(bankCardsChecking.get(position).getBankName().contains("交通")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_jaiohang));
                }else if(bankCardsChecking.get(position).getBankName().contains("民生")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_mingsheng));
                }else if(bankCardsChecking.get(position).getBankName().contains("农业")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_nonghang));
                }else if(bankCardsChecking.get(position).getBankName().contains("兴业")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_xingye));
                }else if(bankCardsChecking.get(position).getBankName().contains("上海银行")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_shanghai));
                }else if(bankCardsChecking.get(position).getBankName().contains("中国银行")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_zhongguo));
                }else if(bankCardsChecking.get(position).getBankName().contains("邮政")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_youzheng));
                }else if(bankCardsChecking.get(position).getBankName().contains("浦发")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_pufa));
                }else if(bankCardsChecking.get(position).getBankName().contains("招商")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_zhaoshang));
                }else if(bankCardsChecking.get(position).getBankName().contains("中信")){
                    viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.img_zhongxing));
                }
            } else {
                // A null card or an empty bank name gets the default art and a blank name.
                viewHolder.iv_bank_bg.setBackground(getResources().getDrawable(R.mipmap.pic_default));
                viewHolder.tv_bank_name.setText("");
            }
            // The logo container is always hidden in this list.
            viewHolder.rl_logo.setVisibility(View.GONE);
            // The length check counts characters before spaces are removed, and the last four are
            // taken after removal, with no space before them: "6222 0000 1234 5678" shows as "****
            // **** ****5678"; a missing or short number shows "**** **** ****0".
            if (bankCardsChecking.get(position) != null && !TextUtils.isEmpty(bankCardsChecking.get(position).getAccountNum()) && bankCardsChecking.get(position).getAccountNum().length() > 5) {
                String result = bankCardsChecking.get(position).getAccountNum().replace(" ", "");
                String finalResult = result.substring(result.length() - 4, result.length());
                viewHolder.tv_bank_number.setText("**** **** ****" + finalResult);
            } else {
                viewHolder.tv_bank_number.setText("**** **** ****0");
            }
            if (bankCardsChecking.get(position) != null && !TextUtils.isEmpty(bankCardsChecking.get(position).getPicPath())) {
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_bank_name;
            TextView tv_bank_number;
            ImageView iv_bank_log;
            RelativeLayout iv_bank_bg;
            RelativeLayout rl_logo;
        }


    }

    /**
     * Blocking download run on the worker thread from the bound-card adapter; any exception is
     * printed and gives null, and a stream that BitmapFactory cannot decode also gives null.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            HttpURLConnection http = (HttpURLConnection) conn;

            // If the server sends no length this is -1 (or 0), so the default buffer size is used
            // instead.
            int length = http.getContentLength();

            // getContentLength above already connects if needed, and connect() on an open
            // connection has no further effect.
            conn.connect();
            // 获得图像的字符流
            InputStream is = conn.getInputStream();
            // The inner finally closes the raw stream and disconnects even when decoding throws;
            // that exception then reaches the outer catch and the method returns null.
            try {
                BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                bm = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                is.close();// 关闭流
                http.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * pixels holds the recoloured image from the latest gofan call and is read by the Runnable
     * that gofan posts; gbRgb is the fallback colour used when bgRGB is -1 or 0, and as an int
     * field it starts at 0.
     */
    private int gbRgb;
    private int[] pixels;

    /**
     * 图片处理：按颜色替换像素后裁剪成圆形、模糊并显示到 logo 上
     */
    private void gofan(final Bitmap bitmap, int bgRGB, final ImageView logo) {

        // Returning early when the fragment is detached also skips the recycle at the end, so the
        // bitmap is left as it is.
        if (getActivity() == null)
            return;
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        Log.i("MyBankcardFragment", "Trace.gofan: " + width);
        Log.i("MyBankcardFragment", "Trace.gofan: " + height);
        // Pixels are stored row by row with stride width: pixel (column i, row j) sits at
        // width*j+i, so in an image 100 pixels wide, (3, 2) is index 203.
        pixels = new int[width * height];
//        此数组就表示图像在(0,0)开始长,宽等于图像大小的整幅图

        int alpha = 0xaa << 24;
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        //处理
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {

                try {

                    int grey = pixels[width * j + i];  //取ARGB数据
                    int red = ((grey & 0x00FF0000) >> 16);  //取RGB三个颜色数据
                    int green = ((grey & 0x0000FF00) >> 8);
                    int blue = (grey & 0x000000FF);

                    // Only pixels with all three channels above 240 stay visible; every other
                    // colour becomes 0x00FFFFFF, which is fully transparent white.
                    if (red > 240 && green > 240 && blue > 240) {  //是白色
                        if (red > 10 && green > 50 && blue > 10) {  //不是浅绿色
                            grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);  //按照三色<->灰度的公式变换
                            // Since 0x99ffffff already has all low 24 bits set, the result is
                            // 0xAA000000|0x99000000 in the top byte, so every such pixel becomes
                            // 0xBBFFFFFF whatever grey value was computed.
                            grey = alpha | (grey << 16) | (grey << 8) | 0x99ffffff;  //得到白色
                        } else  //是浅绿色
                        {
                            if (-1 != bgRGB && 0 != bgRGB) { //背景色
                                grey = bgRGB;
                            } else { //缓存的背景色
                                grey = gbRgb;
                            }
                        }
                    } else  //其它颜色
                    {
                        grey = 0x00ffffff; //透明色
                    }
                    // This runs after the branches above, so pure black (0,0,0), which would
                    // otherwise turn transparent, becomes 0x99FFFFFF, white at alpha 0x99.
                    if (red == 0 && green == 0 && blue == 0) { //是黑色
                        grey = 0x99ffffff;  //更换为半透明白色
                    }
                    pixels[width * j + i] = grey;     //修改
                } catch (Exception e) {
                    Log.i("MyBankcardFragment", "Trace.gofan: " + e.getMessage());
                    continue;  //有未知错误的数据
                }
            }
        }


        // The Runnable reads the pixels field when it runs, not a copy taken here, and builds the
        // new bitmap on the UI thread.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    //生成新的bitmap
                    Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
                    // The recoloured image is cropped to a centred circle and passed through
                    // BlurBitmapUtil before it is shown; only newBmp is recycled here, because
                    // outBitmap feeds the blur.
                    Bitmap outBitmap = circleCrop(newBmp, width, height);
                    Bitmap blurBitmap1 = BlurBitmapUtil.blurBitmap(getActivity(), outBitmap, 0.01f);
                    logo.setImageBitmap(blurBitmap1);
                    newBmp.recycle();
                } catch (Exception e) {
                    Log.i("MyBankcardFragment", "Trace.run: " + e.getMessage());
                }
            }
        });

        // The source bitmap can be recycled right after posting because the Runnable uses only
        // pixels and the saved width and height.
        bitmap.recycle();
    }

    /**
     * 从中间裁剪成正方形后以圆形绘制
     */
    private static Bitmap circleCrop(Bitmap newp, int width, int he) {
        //裁剪成圆形外框
        int radius = Math.min(width, he);
        // radius holds the side of the largest centred square: a 120x80 image gives a side of 80,
        // an x offset of 20 and a y offset of 0, and the circle is then drawn with radius 40 at
        // (40, 40).
        int x = (width - radius) / 2;
        int y = (he - radius) / 2;
        // 裁剪图片
        Bitmap squared = Bitmap.createBitmap(newp, x, y, radius, radius);


        //裁剪之后新的图 准备绘制
        Bitmap output = Bitmap.createBitmap(radius, radius,
                Bitmap.Config.ARGB_8888);
        // 创建Canvas对象
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // The CLAMP shader paints the square's pixels only inside the drawn circle, so the corners
        // stay transparent in the ARGB_8888 output.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = radius / 2.0f;
        canvas.drawCircle(r, r, r, paint);

        return output;
    }

    @Override
    public void onbackForward() {
        // Back closes the whole host activity instead of popping a fragment, and plays a custom
        // exit animation.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }

}
