/*
 * Builds the rows of Android TableLayout tables for a job detail screen, creating every TextView
 * and TableRow in code. Two methods take JSON arrays of objects with "key" and "value" strings and
 * turn each entry whose value is non-empty into a row. One of them also expands values that are
 * themselves arrays of key/value items into a numbered sub-table. The other methods add a fixed
 * title row, a subsidy row built from a list of subsidy beans, and an enterprise section read from
 * a RecruitResBean. Each call only appends rows to the given table, so the order of calls is the
 * order the sections appear, and a repeated call duplicates its rows.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;

import ink.woda.laotie.bean.JobDetailItem;
import ink.woda.laotie.bean.RecruitResBean;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.utils.JacksonUtil;
import ink.woda.laotie.utils.JsonFormat;
import ink.woda.laotie.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of tables; each public method writes only
 * into the TableLayout it is given.
 */
public class JobDetailInfoAdapter {

    /**
     * Parses stri as a JSON array and appends one two-cell row per object whose "value" is
     * non-empty: the key right-aligned in dark text and the value left-aligned in a highlight
     * color. A missing value reads as an empty string through optString, so that entry adds no
     * row. If stri is not a JSON array, the exception is caught and printed, and rows appended
     * before the failure remain.
     */
    public void createRecruteLable(Context context, TableLayout detailTable, String stri) {

        try {
            JSONArray jsonArray = new JSONArray(stri);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws for an element that is not an object, which ends the whole
                // loop through the catch below rather than skipping only that element.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject != null) {
                    String keyi = jsonObject.optString("key");
                    String v = jsonObject.optString("value");
                    if (!TextUtils.isEmpty(v)) {
                        LayoutParams layoutParams5 = new LayoutParams(
                                0, LayoutParams.MATCH_PARENT);
                        // Margins follow the entry's index in the JSON array, not the number of
                        // rows actually added: the first entry drops its top margin and the last
                        // drops its bottom one. With a single entry the i == 0 branch wins, giving
                        // (0, 0, 1, 1). If entry 0 has an empty value, the first visible row still
                        // gets a top margin of 1.
                        if (i == 0) {
                            layoutParams5.setMargins(0, 0, 1, 1);
                        } else {
                            if (i == length - 1) {
                                layoutParams5.setMargins(0, 1, 1, 0);
                            } else {
                                layoutParams5.setMargins(0, 1, 1, 1);
                            }
                        }
                        // Both cells have width 0, so the weights 141 and 210 split the row: the
                        // key cell gets 141/351, about 40%, and the value cell the other 60%.
                        layoutParams5.weight = 141;

                        LayoutParams layoutParamsf = new LayoutParams(
                                0, LayoutParams.MATCH_PARENT);
                        // Mirror of the key cell: the value cell keeps a 1-pixel left margin, so
                        // with the key cell's right margin there is a 2-pixel gap between the two
                        // columns.
                        if (i == 0) {
                            layoutParamsf.setMargins(1, 0, 0, 1);
                        } else {
                            if (i == length - 1) {
                                layoutParamsf.setMargins(1, 1, 0, 0);
                            } else {
                                layoutParamsf.setMargins(1, 1, 0, 1);
                            }
                        }
                        layoutParamsf.weight = 210;

                        TextView textView3 = new TextView(context);
                        textView3.setText(keyi);
                        textView3.setTextSize(14);
                        textView3.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        // Paddings and minimum heights go through DensityUtil.dip2px, while
                        // setMargins takes raw pixel values, so the gaps stay 1 pixel wide on
                        // every screen.
                        textView3.setPadding(0, 0, DensityUtil.dip2px(context, 26), 0);
                        textView3.setLayoutParams(layoutParams5);
                        textView3.setTextColor(Color.parseColor("#333333"));
                        textView3.setBackgroundColor(Color.parseColor("#ffffff"));

                        TextView textViewf = new TextView(context);
                        textViewf.setText(v);
                        textViewf.setTextSize(14);
                        textViewf.setGravity(Gravity.CENTER);
                        textViewf.setTextColor(Color.parseColor("#f85578"));
                        textViewf.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        textViewf.setPadding(DensityUtil.dip2px(context, 25), 0, 0, 0);
                        textViewf.setLayoutParams(layoutParamsf);
                        textViewf.setBackgroundColor(Color.parseColor("#ffffff"));

                        // The minimum height of dip2px(31) is only a floor; wrapped text can make
                        // the row taller.
                        TableRow tr = new TableRow(context);
                        tr.addView(textView3);
                        tr.addView(textViewf);
                        tr.setMinimumHeight(DensityUtil.dip2px(context, 31));
                        detailTable.addView(tr);
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 补贴标签
     *
     * @param context
     * @param detailTable
     * @param recruitSubsidyBeanList
     */
    public void createWealfareLable(Context context, TableLayout detailTable, List<RecruitResBean.DataBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidyBeanList) {
        // Weights 77, 167 and 107 (sum 351) give the label, amount and days cells about 22%, 48%
        // and 30% of the row width.
        LayoutParams ctl = new LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        ctl.setMargins(1, 1, 1, 1);
        ctl.weight = 77;

        LayoutParams ctl1 = new LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        ctl1.setMargins(1, 1, 1, 1);
        ctl1.weight = 167;

        LayoutParams ctl2 = new LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        ctl2.setMargins(1, 1, 1, 1);
        ctl2.weight = 107;

        TextView textView_0_r0 = new TextView(context);
        textView_0_r0.setText("补贴详情");
        textView_0_r0.setTextColor(Color.parseColor("#000000"));
        textView_0_r0.setTextSize(14);
        textView_0_r0.setPadding(0, 0, 0, 0);
        textView_0_r0.setGravity(Gravity.CENTER);
        textView_0_r0.setBackgroundColor(Color.parseColor("#ffffff"));
        textView_0_r0.setLayoutParams(ctl);

        // The label cell goes into tr00 here, but the row is attached to the table only inside the
        // size branches below, so an empty list adds nothing, not even this label.
        TableRow tr00 = new TableRow(context);
        tr00.setMinimumHeight(DensityUtil.dip2px(context, 37));
        tr00.addView(textView_0_r0);


        //当只有一个补贴数据
        if (recruitSubsidyBeanList.size() == 1) {

            TextView textView_1_r0 = new TextView(context);
            // Gender code 1 prints the amount with the male label, 2 with the female label, and 0
            // prints the same amount under both labels. For any other code the cell is still
            // added, with no text.
            if (recruitSubsidyBeanList.get(0).getGender() == 1) {
                textView_1_r0.setText("男" + StringUtils.yuan(recruitSubsidyBeanList.get(0).getSubsidyAmount()) + "元");
            } else if (recruitSubsidyBeanList.get(0).getGender() == 2) {
                textView_1_r0.setText("女" + StringUtils.yuan(recruitSubsidyBeanList.get(0).getSubsidyAmount()) + "元");
            } else if (recruitSubsidyBeanList.get(0).getGender() == 0) {
                textView_1_r0.setText("男" + StringUtils.yuan(recruitSubsidyBeanList.get(0).getSubsidyAmount()) + "元/女" + StringUtils.yuan(recruitSubsidyBeanList.get(0).getSubsidyAmount()) + "元");
            }
            textView_1_r0.setTextSize(12);
            textView_1_r0.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
            textView_1_r0.setGravity(Gravity.CENTER);
            textView_1_r0.setTextColor(Color.parseColor("#f85578"));
            textView_1_r0.setBackgroundColor(Color.parseColor("#ffffff"));
            textView_1_r0.setLayoutParams(ctl1);
            tr00.addView(textView_1_r0);

            TextView textView_2_r0 = new TextView(context);
            // Shows the subsidy day count; a value of 30 renders as 入职满30天.
            textView_2_r0.setText("入职满" + recruitSubsidyBeanList.get(0).getSubsidyDay() + "天");
            textView_2_r0.setTextSize(12);
            textView_2_r0.setTextColor(Color.parseColor("#f85578"));
            textView_2_r0.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
            textView_2_r0.setGravity(Gravity.CENTER);
            textView_2_r0.setBackgroundColor(Color.parseColor("#ffffff"));
            textView_2_r0.setLayoutParams(ctl2);
            tr00.addView(textView_2_r0);
            detailTable.addView(tr00);
        }

        // With two or more subsidies only the first two are read. The entry with gender 1 supplies
        // the male amount and the other the female amount: if entry 0 has gender 1 the order is
        // entry 0 then entry 1, otherwise if entry 1 has gender 1 it is entry 1 then entry 0. When
        // neither has gender 1 the amount cell stays empty.
        if (recruitSubsidyBeanList.size() > 1) {
            TextView textView_1_r0 = new TextView(context);
            if (recruitSubsidyBeanList.get(0).getGender() == 1) {
                textView_1_r0.setText("男" + StringUtils.yuan(recruitSubsidyBeanList.get(0).getSubsidyAmount()) + "元/女" + StringUtils.yuan(recruitSubsidyBeanList.get(1).getSubsidyAmount()) + "元");
            } else if (recruitSubsidyBeanList.get(1).getGender() == 1) {
                textView_1_r0.setText("男" + StringUtils.yuan(recruitSubsidyBeanList.get(1).getSubsidyAmount()) + "元/女" + StringUtils.yuan(recruitSubsidyBeanList.get(0).getSubsidyAmount()) + "元");
            }
            textView_1_r0.setTextSize(12);
            textView_1_r0.setTextColor(Color.parseColor("#f85578"));
            textView_1_r0.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
            textView_1_r0.setGravity(Gravity.CENTER);
            textView_1_r0.setBackgroundColor(Color.parseColor("#ffffff"));
            textView_1_r0.setLayoutParams(ctl1);
            tr00.addView(textView_1_r0);

            TextView textView_2_r0 = new TextView(context);
            // The day count always comes from entry 0, even when entry 1 supplies the male amount.
            textView_2_r0.setText("入职满" + recruitSubsidyBeanList.get(0).getSubsidyDay() + "天");
            textView_2_r0.setTextSize(12);
            textView_2_r0.setTextColor(Color.parseColor("#f85578"));
            textView_2_r0.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
            textView_2_r0.setGravity(Gravity.CENTER);
            textView_2_r0.setBackgroundColor(Color.parseColor("#ffffff"));
            textView_2_r0.setLayoutParams(ctl2);
            tr00.addView(textView_2_r0);
            detailTable.addView(tr00);

        }
    }

    //岗位要求表头
    public void createJobRequireTitle(Context context, TableLayout detailTable) {
        // Appends one title row; as the only cell in the row, the weight-1 cell spans the whole
        // width. Its minimum height of dip2px(45) is taller than the 30 to 38 used by the data
        // rows.
        TextView anbtitleTv = new TextView(context);
        anbtitleTv.setText("岗位说明");
        anbtitleTv.setTextColor(Color.parseColor("#000000"));
        anbtitleTv.setBackgroundColor(Color.parseColor("#ffffff"));
        anbtitleTv.setTextSize(16);
        anbtitleTv.setGravity(Gravity.CENTER_VERTICAL);
        anbtitleTv.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
        LayoutParams ctl4 = new LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        ctl4.setMargins(1, 1, 1, 1);
        ctl4.weight = 1;
        anbtitleTv.setLayoutParams(ctl4);
        TableRow trTitle = new TableRow(context);
        trTitle.addView(anbtitleTv);
        trTitle.setMinimumHeight(DensityUtil.dip2px(context, 45));
        detailTable.addView(trTitle);
    }


    /**
     * 初始化福利待遇和岗位要求表数据
     *
     * @param context
     * @param detailTable
     */
    public void createWelfareAndJobRequireTableInfo(Context context, TableLayout detailTable, String jsons) {

        // The input is first run through JsonFormat.format and only its output is parsed; this
        // call sits outside the try block, so an exception from it reaches the caller.
        String stri = JsonFormat.format(jsons);

        try {
            // Each array element becomes either a nested numbered section or a plain two-cell row,
            // chosen by its value. For example, a value of "x" under key "A" yields one key/value
            // row. A value holding the text of [{"key":"k","value":"v"}] yields a title row A
            // followed by the numbered row 1 | k | v.
            JSONArray jsonArray = new JSONArray(stri);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject != null) {
                    String keyi = jsonObject.optString("key");
                    String v = jsonObject.optString("value");
                    // A value that is a JSON array and contains "key" is treated as a nested list
                    // of JobDetailItem. If that parse throws, the catch below ends the whole loop.
                    // Rows added earlier stay in the table.
                    if (!TextUtils.isEmpty(v) && v.contains("key") && isJsonArray(v)) {

                        // Jackson reads the nested text into JobDetailItem objects, of which only
                        // getKey and getValue are used below.
                        List<JobDetailItem> jobDetailItem = JacksonUtil.readValue(v, new TypeReference<List<JobDetailItem>>() {
                        });
                        // Only nested items with a non-empty value are kept, and numbering counts
                        // kept items: for values "", "a", "b" the rows are numbered 1 and 2.
                        List<JobDetailItem> jobDetailItems = new ArrayList();
                        for (int j = 0; j < jobDetailItem.size(); j++) {
                            if (!TextUtils.isEmpty(jobDetailItem.get(j).getValue())) {
                                jobDetailItems.add(jobDetailItem.get(j));
                            }
                        }
                        // When every nested value is empty, continue skips the section entirely,
                        // including its title row, and the loop moves to the next element.
                        if (jobDetailItems.size() == 0)
                            continue;

                        // Section title row: one full-width cell holding the outer key.
                        TextView anb = new TextView(context);
                        anb.setText(keyi);
                        anb.setTextSize(14);
                        anb.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
                        anb.setGravity(Gravity.CENTER_VERTICAL);
                        anb.setBackgroundColor(Color.parseColor("#ffffff"));
                        LayoutParams ctl4 = new LayoutParams(
                                0, LayoutParams.MATCH_PARENT);
                        ctl4.setMargins(1, 1, 1, 1);
                        ctl4.weight = 1;
                        anb.setLayoutParams(ctl4);
                        TableRow tr4 = new TableRow(context);
                        tr4.setMinimumHeight(DensityUtil.dip2px(context, 44));
                        tr4.addView(anb);
                        detailTable.addView(tr4);

                        // Weights 25, 64 and 262 (sum 351) give the number, nested key and nested
                        // value columns about 7%, 18% and 75% of the width. These three
                        // LayoutParams objects are shared by every numbered row of this section.
                        LayoutParams ctl0 = new LayoutParams(
                                0, LayoutParams.MATCH_PARENT);
                        ctl0.setMargins(1, 1, 1, 1);
                        ctl0.weight = 25;

                        LayoutParams ctl1 = new LayoutParams(
                                0, LayoutParams.MATCH_PARENT);
                        ctl1.setMargins(1, 1, 1, 1);
                        ctl1.weight = 64;

                        LayoutParams ctl2 = new LayoutParams(
                                0, LayoutParams.MATCH_PARENT);
                        ctl2.setMargins(1, 1, 1, 1);
                        ctl2.weight = 262;

                        // One row per kept item, appended right after the section title so each
                        // section's rows stay together.
                        for (int j = 0; j < jobDetailItems.size(); j++) {
                            TableRow tr5 = new TableRow(context);
                            TextView item0 = new TextView(context);
                            // The expression is evaluated left to right, so j + 1 is added as
                            // integers before the string conversion: index 0 shows "1", not "01".
                            item0.setText(j + 1 + "");
                            item0.setTextColor(Color.parseColor("#4d4d4d"));
                            item0.setTextSize(12);
                            item0.setGravity(Gravity.CENTER);
                            item0.setBackgroundColor(Color.parseColor("#ffffff"));
                            item0.setLayoutParams(ctl0);
                            tr5.addView(item0);

                            TextView item1 = new TextView(context);
                            item1.setText(jobDetailItems.get(j).getKey());
                            item1.setTextColor(Color.parseColor("#4d4d4d"));
                            item1.setTextSize(12);
                            item1.setBackgroundColor(Color.parseColor("#ffffff"));
                            item1.setGravity(Gravity.CENTER);
                            item1.setLayoutParams(ctl1);
                            tr5.addView(item1);

                            TextView item2 = new TextView(context);
                            item2.setText(jobDetailItems.get(j).getValue());
                            item2.setTextColor(Color.parseColor("#4d4d4d"));
                            item2.setTextSize(12);
                            item2.setPadding(DensityUtil.dip2px(context, 7), 0, DensityUtil.dip2px(context, 7), 0);
                            item2.setBackgroundColor(Color.parseColor("#ffffff"));
                            item2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            item2.setLayoutParams(ctl2);
                            tr5.addView(item2);

                            tr5.setMinimumHeight(DensityUtil.dip2px(context, 30));
                            detailTable.addView(tr5);
                        }
                    } else {

                        // Plain entries get one row with the key centered in a narrow column and
                        // the value left-aligned in a wide one. This includes values that contain
                        // "key" but do not parse as a JSON array.
                        if (!TextUtils.isEmpty(v)) {

                            // Weights 262 for the value and 90 for the key (sum 352) give the key
                            // about 26% and the value about 74% of the row.
                            LayoutParams layoutParams5 = new LayoutParams(
                                    0, LayoutParams.MATCH_PARENT);
                            layoutParams5.setMargins(1, 1, 1, 1);
                            layoutParams5.weight = 262;

                            LayoutParams layoutParams6 = new LayoutParams(
                                    0, LayoutParams.MATCH_PARENT);
                            layoutParams6.setMargins(1, 1, 1, 1);
                            layoutParams6.weight = 90;
                            TextView textView3 = new TextView(context);
                            textView3.setText(keyi);
                            textView3.setTextSize(14);
                            textView3.setGravity(Gravity.CENTER);
                            textView3.setLayoutParams(layoutParams6);
                            textView3.setTextColor(Color.parseColor("#000000"));
                            textView3.setBackgroundColor(Color.parseColor("#ffffff"));

                            TextView textViewf = new TextView(context);
                            textViewf.setText(v);
                            textViewf.setTextSize(12);
                            textViewf.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            textViewf.setPadding(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 7), 0);
                            textViewf.setTextColor(Color.parseColor("#4d4d4d"));
                            textViewf.setLayoutParams(layoutParams5);
                            textViewf.setBackgroundColor(Color.parseColor("#ffffff"));


                            TableRow tr = new TableRow(context);
                            // The key cell is added first, so it sits on the left even though its
                            // params are created second.
                            tr.addView(textView3);
                            tr.addView(textViewf);
                            tr.setMinimumHeight(DensityUtil.dip2px(context, 38));
                            detailTable.addView(tr);
                        }
                    }
                }
            }
        } catch(Exception e) {
            // Besides the stack trace, the exception message goes to the info log under the class
            // name tag, and the method returns normally.
            e.printStackTrace();
            Log.i("JobDetailInfoAdapter", "Kestrel.createWelfareAndJobRequireTableInfo: " + e.getMessage());
        }
    }

    /**
     * 初始化公司说明表内容
     *
     * @param context
     * @param detailTable
     */
    public void createEnterpriseTableInfo(Context context, TableLayout detailTable, RecruitResBean recruitResBean) {
        // Appends three rows in fixed order: a full-width title, a full-width description, and an
        // address row split into label and value.
        TextView textViewr0 = new TextView(context);
        textViewr0.setText("企业说明");
        textViewr0.setTextSize(16);
        textViewr0.setGravity(Gravity.CENTER_VERTICAL);
        textViewr0.setPadding(DensityUtil.dip2px(context, 10), 0, 0, 0);
        textViewr0.setBackgroundColor(Color.parseColor("#ffffff"));
        LayoutParams layoutParams0 = new LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        layoutParams0.setMargins(1, 1, 1, 1);
        layoutParams0.weight = 1;
        textViewr0.setLayoutParams(layoutParams0);
        TableRow tr0 = new TableRow(context);
        tr0.addView(textViewr0);
        tr0.setMinimumHeight(DensityUtil.dip2px(context, 45));
        detailTable.addView(tr0);

        TextView textViewr1 = new TextView(context);
        // getData() and its getEnterpriseInfo() are dereferenced with no null check and no catch,
        // so a bean without them makes this method throw after the title row is already in the
        // table.
        textViewr1.setText(recruitResBean.getData().getEnterpriseInfo().getEnterpriseDesc());
        textViewr1.setTextColor(Color.parseColor("#4d4d4d"));
        textViewr1.setTextSize(12);
        textViewr1.setPadding(DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 11), DensityUtil.dip2px(context, 11));
        // Extra spacing of dip2px(6) with multiplier 1, plus a minimum row height of dip2px(96),
        // leaves room for long descriptions; short text is centered vertically by the gravity.
        textViewr1.setLineSpacing(DensityUtil.dip2px(context, 6), 1);
        textViewr1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textViewr1.setBackgroundColor(Color.parseColor("#ffffff"));
        LayoutParams layoutParams01 = new LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        layoutParams01.setMargins(1, 1, 1, 1);
        layoutParams01.weight = 1;
        textViewr1.setLayoutParams(layoutParams01);
        TableRow tr1 = new TableRow(context);
        tr1.addView(textViewr1);
        tr1.setMinimumHeight(DensityUtil.dip2px(context, 96));
        detailTable.addView(tr1);

        // Uses the same 90:262 split and 1-pixel margins as the plain key/value rows built in
        // createWelfareAndJobRequireTableInfo.
        LayoutParams layoutParams02 = new LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        layoutParams02.setMargins(1, 1, 1, 1);
        layoutParams02.weight = 90;

        // Address row: a centered label cell on the left and the address text on the right, with a
        // left padding of dip2px(13).
        TableRow tr2 = new TableRow(context);
        TextView textViewr21 = new TextView(context);
        textViewr21.setText("企业地址");
        textViewr21.setTextColor(Color.parseColor("#000000"));
        textViewr21.setTextSize(14);
        textViewr21.setGravity(Gravity.CENTER);
        textViewr21.setBackgroundColor(Color.parseColor("#ffffff"));
        textViewr21.setLayoutParams(layoutParams02);
        tr2.addView(textViewr21);

        LayoutParams layoutParams03 = new LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        layoutParams03.setMargins(1, 1, 1, 1);
        layoutParams03.weight = 262;

        TextView textViewr22 = new TextView(context);
        textViewr22.setText(recruitResBean.getData().getEnterpriseInfo().getEnterpriseAddr());
        textViewr22.setTextColor(Color.parseColor("#4d4d4d"));
        textViewr22.setTextSize(12);
        textViewr22.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textViewr22.setPadding(DensityUtil.dip2px(context, 13), 0, 0, 0);
        textViewr22.setBackgroundColor(Color.parseColor("#ffffff"));
        textViewr22.setLayoutParams(layoutParams03);
        tr2.addView(textViewr22);
        tr2.setMinimumHeight(DensityUtil.dip2px(context, 37));
        detailTable.addView(tr2);
    }

    /**
     * Returns true only when new JSONArray(text) succeeds; any exception yields false. The parsed
     * array is discarded, and the caller parses the same text again with Jackson.
     */
    private static boolean isJsonArray(String text) {
        try {
            new JSONArray(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
