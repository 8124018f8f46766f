/*
 * Shows a paged list whose rows are inflated from one data-binding layout, plus one trailing row
 * that reports load state. The row count is the paged item count plus one whenever the network
 * state is set and is not SUCCESS. For that last position, getItemViewType returns the status
 * type, onCreateViewHolder builds a NetworkStateItemViewHolder, and onBindViewHolder passes it the
 * current state. Data rows get the item and its position as binding variables, then the subclass's
 * bindOtherVariable hook, then an immediate binding flush. setNetworkState compares the row's
 * presence before and after a change and sends RecyclerView the matching insert, remove or change
 * notice.
 */
package com.pribetor.ouhe.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.repository.NetworkState;
import com.pribetor.ouhe.repository.NetworkStateItemViewHolder;

/**
 * 分页加载体育paged
 */
public abstract class AbstractBindingPagedAdapter<T, Binding extends ViewDataBinding>
        extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    /**
     * View type ids: the status row is 0 and data rows are 1, and onCreateViewHolder reads these
     * back to decide which holder to build.
     */
    private static final int TYPE_LOAD_MORE = 0;
    private static final int TYPE_ITEM = 1;
    private final int mLayoutId;
    private Runnable mRetryCallback;
    private NetworkState networkState;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * 是否显示没有更多数据
     */
    private boolean noMoreDataIsShow = true;

    public AbstractBindingPagedAdapter(int layoutId,
                                       Runnable retryCallback,
                                       AdapterView.OnItemClickListener listener,
                                       DiffUtil.ItemCallback<T> diffCallBack) {
        super(diffCallBack);
        this.mLayoutId = layoutId;
        mRetryCallback = retryCallback;
        mOnItemClickListener = listener;
    }

    public AbstractBindingPagedAdapter(int layoutId, Runnable retryCallback, DiffUtil.ItemCallback<T> diffCallback) {
        this(layoutId, retryCallback, null, diffCallback);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_ITEM == viewType) {
            // The row is inflated without attaching it to the parent, because RecyclerView
            // attaches it itself. The listener goes to the holder, which adds a click handler only
            // when the listener is non-null.
            Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
            return new BindingViewHolder<>(binding, mOnItemClickListener);
        } else {
            // noMoreDataIsShow is read only when a status holder is created, so changing it later
            // affects status rows built afterwards, not ones that already exist.
            return NetworkStateItemViewHolder.create(parent, mRetryCallback, noMoreDataIsShow);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BindingViewHolder) {
            ViewDataBinding binding = ((BindingViewHolder) holder).getBinding();
            //数据绑定变量 id
            binding.setVariable(9, getItem(position));
            // The item and the position go into binding variable ids 9 and 17.
            // ViewDataBinding.setVariable returns false and does nothing when the layout declares
            // no variable with that id.
            binding.setVariable(17, position);
            // The cast to Binding is unchecked. It holds because every data row is inflated from
            // mLayoutId into a Binding in onCreateViewHolder.
            bindOtherVariable((Binding) binding, getItem(position), position);
            // Flushing pending bindings now makes the views show the new item before RecyclerView
            // measures the row, instead of on the next frame.
            binding.executePendingBindings();
        } else if (holder instanceof NetworkStateItemViewHolder) {
            NetworkStateItemViewHolder networkStateItemViewHolder = (NetworkStateItemViewHolder) holder;
            networkStateItemViewHolder.bindTo(networkState);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 20 loaded items and a LOADING state, getItemCount is 21. Position 20 is
        // the status row and positions 0 to 19 are items.
        if (hasExtraRow() && position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        } else {
            return TYPE_ITEM;
        }
    }

    public T get(int position) {
        return getItem(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    //列表末尾是否附加加载状态行
    private boolean hasExtraRow() {
        // A null state and SUCCESS both hide the status row; any other state shows it.
        return networkState != null && networkState != NetworkState.SUCCESS;
    }

    public NetworkState getNetworkState() {
        return networkState;
    }

    /**
     * @param newNetworkState 刷新
     */
    public void setNetworkState(NetworkState newNetworkState) {
        NetworkState previousState = this.networkState;
        // Presence is read before and after the assignment because hasExtraRow depends on the
        // field being replaced.
        boolean previousExtraRow = hasExtraRow();
        this.networkState = newNetworkState;
        boolean newExtraRow = hasExtraRow();
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // super.getItemCount() is the paged item count alone, which is the index the
                // status row occupies; for example, index 20 after 20 items.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            // The row stays but its state changed, for example from LOADING to a failure state, so
            // only the last row is rebound.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * 是否显示“没有更多数据”
     * @param noMoreDataIsShow
     */
    public void setNoMoreDataIsShow(boolean noMoreDataIsShow) {
        this.noMoreDataIsShow = noMoreDataIsShow;
    }

    /**
     * 其余变量
     */
    public abstract void bindOtherVariable(Binding binding, T item, int position);

    @Override
    public void onCurrentListChanged(PagedList<T> currentList) {
        super.onCurrentListChanged(currentList);
        if (null != currentList && currentList.size() > 0) {
            // PagedListAdapter.getItem also reports the access to the PagedList, so reading index
            // 0 on each new non-empty list can prompt it to load pages near the start. The
            // returned item is not used.
            getItem(0);
        }
    }
}
