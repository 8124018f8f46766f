/*
 * Binds one ServiceItem to a card of seven views: a logo, a count, a description, a memo, a price
 * or expiry line, and a buy button whose text, background and colour depend on the item. setItem
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and reads the item once. It then chooses texts by setting branch bits on a
 * local copy of the flags, and writes every view together in its last block.
 */
package com.pribetor.ouhe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.adapter.BindingAdapters;
import com.pribetor.ouhe.transfer.GlobalTransfer;

public class ServiceItemLayoutBindingImpl extends ServiceItemLayoutBinding  {

    /**
     * Both are null: there are no included layouts and no views found only by id, so all seven
     * views are located through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ServiceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 slots indexed by each view's binding
        // tag; the private constructor takes its views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ServiceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews in slots 6 and 2 go to the superclass, and the code below reaches them as
        // buy and text1; the other slots are kept in the mboundView fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared after mapping because the tags only served mapBindings in locating
        // the views.
        this.buy.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled even before setItem is called; with
        // a null item every value takes its default.
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything; it replaces the flags rather than OR-ing them, so the
     * all-ones start value is dropped during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits, that is, between setItem or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9, the item, is accepted; any other id returns false and changes nothing,
     * and a non-ServiceItem for id 9 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((com.pribetor.ouhe.bean.ServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the item as changed, and listeners of property 9 are told before the rebind is
     * requested.
     */
    @Override
    public void setItem(@Nullable com.pribetor.ouhe.bean.ServiceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setItem during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemCount = null;
        com.pribetor.ouhe.bean.ServiceItem item = mItem;
        java.lang.String itemMemo = null;
        java.lang.Long itemEndTime = null;
        int itemMoney = 0;
        java.lang.String stringValueOfItemCount = null;
        int itemType = 0;
        java.lang.String itemDesc = null;
        boolean roomUserItemEndTimeNull = false;
        int itemCountUnbox = 0;
        boolean viewUtilsUIntGoneItemCountZero = false;
        android.graphics.drawable.Drawable roomUserGetServiceLogoItemType = null;
        int roomUserIntRoomUserColorTextDarkColorServiceBuy = 0;
        boolean moneyZero = false;
        java.lang.String buyAndroidTextCapsMoneyZeroBUYFreeUseBUYBuyNow = null;
        java.lang.String itemExchange = null;
        android.graphics.drawable.Drawable javaLangObjectNullableBuyJavaLangObjectNullableVersionO = null;

        // Mask 0x3 matches a changed item (0x1) or invalidateAll (0x2), and either one recomputes
        // every item-derived value; a null item leaves endTime and count null and money and type
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.endTime
                    itemEndTime = item.getEndTime();
                    // read item.count
                    itemCount = item.getCount();
                    // read item.money
                    itemMoney = item.getMoney();
                    // read item.memo
                    itemMemo = item.getMemo();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.type
                    itemType = item.getType();
                }


                // read item.endTime != null
                roomUserItemEndTimeNull = (itemEndTime) != (null);
                // read "" + item.count
                stringValueOfItemCount = ("") + (itemCount);
                // read safeUnbox(item.count)
                itemCountUnbox = ViewDataBinding.safeUnbox(itemCount);
                // read item.money == 0
                moneyZero = (itemMoney) == (0);
                // read GlobalTransfer.getServiceLogo(item.type)
                roomUserGetServiceLogoItemType = GlobalTransfer.getServiceLogo(itemType);
            // roomUserItemEndTimeNull is true when endTime is present. That case sets 0x800, which
            // later formats the expiry date; an item with no end time sets 0x400, which later
            // builds the price text.
            if((dirtyFlags & 0x3L) != 0) {
                if(roomUserItemEndTimeNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read safeUnbox(item.count) == 0
                viewUtilsUIntGoneItemCountZero = itemCountUnbox == 0;
                // read item.endTime != null ? "续费" : (item.money == 0 ? "免费使用" : "立即购买")
                buyAndroidTextCapsMoneyZeroBUYFreeUseBUYBuyNow = (roomUserItemEndTimeNull) ? ("续费") : ((moneyZero) ? ("免费使用") : ("立即购买"));
            // Button text, for example: with an end time it is the renewal label whatever the
            // price; otherwise money 0 gives the free-use label, and money 500 gives the buy-now
            // label.
            if((dirtyFlags & 0x3L) != 0) {
                if(moneyZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // After these bits, the price line gets colorTextDark when an end time exists and
            // colorServiceBuy otherwise, and the button background is the free drawable for money
            // 0 and the buy drawable otherwise.
            if((dirtyFlags & 0x10L) != 0) {
                if(moneyZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read roomUserItemEndTimeNull ? @color/colorTextDark : @color/colorServiceBuy
                roomUserIntRoomUserColorTextDarkColorServiceBuy = getColorFromResource(mboundView5, roomUserItemEndTimeNull ? R.color.colorTextDark : R.color.colorServiceBuy);
                // read AppCompatResources.getDrawable(buy.getContext(), moneyZero ? @drawable/service_free_button : @drawable/service_buy_button)
                javaLangObjectNullableBuyJavaLangObjectNullableVersionO = AppCompatResources.getDrawable(buy.getContext(), moneyZero ? R.drawable.service_free_button : R.drawable.service_buy_button);
        }


        // These stay null or zero unless their branch runs; without an end time the date string
        // stays null, but it is then not the value chosen.
        java.lang.String formatTimeItemEndTimeYyyyMmDd = null;
        java.lang.String itemMoneyDiv100Exchange = null;
        int roomUserItemMoney = 0;
        boolean roomUserItemMoney1 = false;

        // Runs only for an item with no end time. Money is read again, and a null item gives 0, so
        // money > 0 is false and 0x1000 is set instead of 0x2000.
        if ((dirtyFlags & 0x400L) != 0) {




                if (item != null) {
                    // read item.money
                    roomUserItemMoney = item.getMoney();
                }


                // read item.money > 0
                roomUserItemMoney1 = (roomUserItemMoney) > (0);
            if((dirtyFlags & 0x400L) != 0) {
                if(roomUserItemMoney1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        java.lang.String strEndTimeFormatTimeItemEndTimeYyyyMmDd = null;

        // Runs only for an item with an end time: the expiry prefix followed by endTime formatted
        // as yyyy-MM-dd by GlobalTransfer.formatTime.
        if ((dirtyFlags & 0x800L) != 0) {
                // read GlobalTransfer.formatTime(item.endTime, "yyyy-MM-dd")
                formatTimeItemEndTimeYyyyMmDd = GlobalTransfer.formatTime(itemEndTime, "yyyy-MM-dd");


                // read ("到期时间：") + (GlobalTransfer.formatTime(item.endTime, "yyyy-MM-dd"))
                strEndTimeFormatTimeItemEndTimeYyyyMmDd = ("到期时间：") + (formatTimeItemEndTimeYyyyMmDd);
        }


        java.lang.String itemMoneyDiv100 = null;
        java.lang.String roomUserItemMoneyDiv100Exchange = null;

        // Builds the price only for a paid item with no end time; money is divided by 100 with
        // integer division, so 1999 becomes "19", giving "19元/" followed by item.exchange.
        if ((dirtyFlags & 0x2000L) != 0) {





                if (item != null) {
                    // read item.exchange
                    itemExchange = item.getExchange();
                }


                // read item.money / 100
                itemMoneyDiv100 = "" + (itemMoney / 100);


                // read (item.money / 100) + ("元/")
                roomUserItemMoneyDiv100Exchange = (itemMoneyDiv100) + ("元/");


                // read ((item.money / 100) + ("元/")) + (item.exchange)
                itemMoneyDiv100Exchange = (roomUserItemMoneyDiv100Exchange) + (itemExchange);
        }

        // A free item with no end time gets an empty price line; this reuses
        // roomUserItemMoneyDiv100Exchange and overwrites the partial string built above.
        if ((dirtyFlags & 0x400L) != 0) {



                // read roomUserItemMoney1 ? (((item.money / 100) + ("元/")) + (item.exchange)) : ("")
                roomUserItemMoneyDiv100Exchange = (roomUserItemMoney1) ? (itemMoneyDiv100Exchange) : ("");
        }

        java.lang.String roomUserItemMoneyDiv100Exchange2 = null;

        // Final text for mboundView5: the expiry line when an end time exists, otherwise the price
        // text or the empty string.
        if ((dirtyFlags & 0x3L) != 0) {



                // read roomUserItemEndTimeNull ? (strEndTimeFormatTimeItemEndTimeYyyyMmDd) : (roomUserItemMoneyDiv100Exchange)
                roomUserItemMoneyDiv100Exchange2 = (roomUserItemEndTimeNull) ? (strEndTimeFormatTimeItemEndTimeYyyyMmDd) : (roomUserItemMoneyDiv100Exchange);
        }
        // All views are written together, and only when 0x1 or 0x2 was dirty. bindIsGone receives
        // true when count unboxes to 0, and a null count unboxes to 0 as well.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.buy, buyAndroidTextCapsMoneyZeroBUYFreeUseBUYBuyNow);
            ViewBindingAdapter.setBackground(this.buy, javaLangObjectNullableBuyJavaLangObjectNullableVersionO);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, roomUserGetServiceLogoItemType);
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfItemCount);
            BindingAdapters.bindIsGone(this.mboundView3, viewUtilsUIntGoneItemCountZero);
            TextViewBindingAdapter.setText(this.mboundView4, itemDesc);
            TextViewBindingAdapter.setText(this.mboundView5, roomUserItemMoneyDiv100Exchange2);
            this.mboundView5.setTextColor(roomUserIntRoomUserColorTextDarkColorServiceBuy);
            TextViewBindingAdapter.setText(this.text1, itemMemo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
