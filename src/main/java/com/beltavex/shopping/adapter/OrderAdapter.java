/*
 * Binds each GoodsOrder to an order list row: image, price and points labels, spec text, name,
 * quantity, a status text and up to two action buttons. Status codes 0 to 4 choose the status text
 * and what the see_logistics and confirm buttons show and do. Button taps go to
 * OnOrderClickListener for cancel, pay, logistics and buy again, or to the inherited
 * onItemClickListener for details. All callbacks carry the row position, so the receiver looks the
 * order up in its own list.
 */
package com.beltavex.shopping.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.shop.GoodsOrder;
import com.beltavex.archeryplus.entity.shop.OrderGoods;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseAdapter<GoodsOrder> {
    /**
     * Null until setOnOrderClickListener is called; while null, the order-specific buttons do
     * nothing.
     */
    private OnOrderClickListener onOrderClickListener;

    public OrderAdapter(Context context, List<GoodsOrder> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_order_list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsOrder entity = list.get(position);
        // goods and entity.getGoods() are the same object; getSpec() is dereferenced with no null
        // check, so every order must carry a spec.
        OrderGoods goods = entity.getGoods();
        View lineView = holder.getView(R.id.line);
        // Only the last row hides the divider; both branches run so recycled rows are reset.
        if (position == list.size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty is true for null and "", so the goods photo is used whenever the spec
        // has no photo of its own.
        if (TextUtils.isEmpty(entity.getSpec().getPhoto())) {
            ImageUtils.load(context, entity.getGoods().getPhoto(), holder.getImageView(R.id.img));
        } else {
            ImageUtils.load(context, entity.getSpec().getPhoto(), holder.getImageView(R.id.img));
        }

        TextView price = holder.getTextView(R.id.price);
        TextView score = holder.getTextView(R.id.score);
        // A zero price hides the price label entirely instead of showing a zero amount.
        if (goods.getPrice() == 0) {
            price.setVisibility(View.GONE);
        } else {
            price.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("¥ " + NumberUtils.getIntValue(entity.getGoods().getPrice()) + " ");
            // The span covers index 0 to 1, the "¥" sign only, and the true flag makes 12 a dip
            // size rather than pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(spannableString);
        }
        // Points show alone as "300积分" when the price is zero, or as "+ 300积分" with a small "+"
        // after a price.
        if (goods.getPoints() == 0) {
            score.setVisibility(View.GONE);
        } else {
            score.setVisibility(View.VISIBLE);
            if (goods.getPrice() == 0) {
                SpannableString spannableString = new SpannableString(
                        String.valueOf(entity.getGoods().getPoints()) + "积分");
                score.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString("+ " + String.valueOf(entity.getGoods().getPoints()) + "积分");
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                score.setText(spannableString);
            }
        }


        // Each entry becomes "key:value " in map iteration order, e.g. {颜色=红} gives "颜色:红 " with a
        // trailing space.
        Map<String, String> specification = entity.getSpec().getSpecification();
        if (specification != null) {
            Iterator<Map.Entry<String, String>> iterator = specification.entrySet().iterator();
            StringBuffer str = new StringBuffer();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                str.append(entry.getKey() + ":" + entry.getValue() + " ");
            }
            holder.getTextView(R.id.rule).setText(str);
        } else {
            // Without a map the text is still cleared, so a recycled row does not show another
            // order's spec.
            holder.getTextView(R.id.rule).setText("");
        }

        holder.getTextView(R.id.commdity_name).setText(entity.getGoods().getName());
        TextView stateText = holder.getTextView(R.id.state);
        // Quantity shows as "x" plus the amount, e.g. "x2".
        holder.getTextView(R.id.num).setText("x" + String.valueOf(entity.getAmount()));
        // recycled rows may still have the button hidden by a previous "待发货" binding
        holder.getTextView(R.id.confirm).setVisibility(View.VISIBLE);
        // A status outside 0 to 4 sets no state text or buttons, so a recycled row keeps what an
        // earlier bind left there, apart from confirm being visible.
        switch (entity.getStatus()) {
            case 0:
                stateText.setText("待支付");
                // While awaiting payment, the logistics button is reused as the cancel button.
                TextView inquireBtn = holder.getTextView(R.id.see_logistics);
                inquireBtn.setVisibility(View.VISIBLE);
                inquireBtn.setText("取消订单");
                inquireBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onOrderClickListener != null) {
                            onOrderClickListener.cancleOrder(position);
                        }
                    }
                });

                TextView toPayBtn = holder.getTextView(R.id.confirm);
                toPayBtn.setText("去支付");
                toPayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onOrderClickListener != null) {
                            onOrderClickListener.pay(position);
                        }

                    }
                });
                break;
            case 1:
                stateText.setText("待发货");
                // Awaiting shipment shows no actions at all.
                holder.getTextView(R.id.see_logistics).setVisibility(View.GONE);
                holder.getTextView(R.id.confirm).setVisibility(View.GONE);
                break;
            case 2:
                stateText.setText("已发货");
                // For shipped orders only confirm is visible, and it opens the details through
                // onItemClickListener, not OnOrderClickListener.
                holder.getTextView(R.id.see_logistics).setVisibility(View.GONE);
                holder.getTextView(R.id.see_logistics).setText("查看物流");
                holder.getTextView(R.id.confirm).setText("订单详情");
                holder.getTextView(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }

                    }
                });
                break;
            case 3:
                // The constant comes first in equals, so a null commodity type falls to the
                // physical branch.
                if("virtual".equals(entity.getGoods().getCommodityType())){
                    stateText.setText("兑换成功");
                    TextView seeLogistics = holder.getTextView(R.id.see_logistics);
                    seeLogistics.setVisibility(View.GONE);
                    seeLogistics.setText("查看物流");
                    seeLogistics.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onOrderClickListener != null) {
                                onOrderClickListener.seeLogic(position);
                            }

                        }
                    });
                    TextView confirmBtn = holder.getTextView(R.id.confirm);
                    confirmBtn.setText("查看详情");
                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(position);
                            }
                        }
                    });
                }else {
                    // Physical goods that are signed for show logistics plus buy again; the
                    // virtual branch above shows only a details button.
                    stateText.setText("已签收");
                    TextView seeLogistics = holder.getTextView(R.id.see_logistics);
                    seeLogistics.setVisibility(View.VISIBLE);
                    seeLogistics.setText("查看物流");
                    seeLogistics.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onOrderClickListener != null) {
                                onOrderClickListener.seeLogic(position);
                            }

                        }
                    });

                    TextView confirmBtn = holder.getTextView(R.id.confirm);
                    confirmBtn.setText("再次购买");
                    confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onOrderClickListener != null) {
                                onOrderClickListener.buyAgain(position);
                            }
                        }
                    });
                }

                break;
            case 4:
                stateText.setText("已关闭");
                // Closed orders offer only buy again.
                holder.getTextView(R.id.see_logistics).setVisibility(View.GONE);
                TextView buyAgainBtn = holder.getTextView(R.id.confirm);
                buyAgainBtn.setText("再次购买");
                buyAgainBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onOrderClickListener != null) {
                            onOrderClickListener.buyAgain(position);
                        }
                    }
                });
                break;
        }


    }

    /**
     * Callbacks receive adapter positions; the order is found by the receiver.
     */
    public interface OnOrderClickListener {
        void cancleOrder(int position);

        void pay(int position);

        void seeLogic(int position);

        void confirmOrder(int position);

        void buyAgain(int position);
    }

    public void setOnOrderClickListener(OnOrderClickListener clickListener) {
        onOrderClickListener = clickListener;
    }
}
