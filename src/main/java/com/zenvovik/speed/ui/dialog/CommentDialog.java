/*
 * Comment dialog for one item. onClick stores the item id and loads page 1 of its comments.
 * Pull-to-refresh reloads page 1, load-more fetches the next page while pages remain, and sending
 * a comment posts it and then reloads page 1. Every fetch goes through request, which fills
 * CommentAdapter 20 items at a time and switches between the list and the empty layout. All these
 * paths share pageSize, the page number last requested, and pageCount, the total from the last
 * non-empty reply.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab1.comment.VideoCommentListDTO;
import com.zenvovik.speed.net.CustomCallback;
import com.zenvovik.speed.net.NetworkClient;
import com.zenvovik.speed.net.NetworkInterface;
import com.zenvovik.speed.ui.adapter.tab3.CommentAdapter;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;

import java.util.List;
import java.util.Map;

public class CommentDialog extends BaseDialog {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.fl_close)
    FrameLayout flClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.iv_ic)
    ImageView ivIc;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    public CommentDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // The adapter and layout manager are set once here; onClick only changes which item is
        // loaded.
        commentAdapter = new CommentAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(commentAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageSize = 1;
                request(pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more is ignored while a refresh runs, so the page counter cannot move ahead
                // during a page-1 reload.
                if (smartRefreshLayout.isRefreshing()) {
                    return;
                }
                // With pageCount 3, load-more requests page 2 and then page 3; at page 3 it only
                // stops the spinner.
                if (pageSize < pageCount) {
                    pageSize++;
                    request(pageSize);
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_comment;
    }

    /**
     * Empty until onClick sets it, so a request made before then sends an empty id.
     */
    private String information_id = "";
    /**
     * Holds the page number most recently requested; the page length is fixed at 20 in request.
     */
    int pageSize = 1;
    /**
     * Set from each non-empty reply's page total. It stays 1 until then, which keeps load-more
     * from fetching anything.
     */
    private int pageCount = 1;

    /**
     * Loads the first page of the item's comments.
     */
    public void onClick(String id, DialogListener listener) {
        // Each call starts again at page 1; the adapter contents are replaced when that reply
        // arrives.
        tvNum.setText("评论");
        information_id = id;
        request(pageSize = 1);
        flClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    // The draft is cleared only when a close listener is set, the same as the
                    // dismiss.
                    etMsg.setText("");
                    listener.onClick();
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so whitespace-only input counts as empty.
                String msg = etMsg.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    toastMsg("评论为空");
                    return;
                }
                Map<String, String> map = NetworkClient.getMap();
                // Uses the id captured by this call. request uses the information_id field, which
                // holds the same value until onClick runs again.
                map.put("information_id", id);
                map.put("type", "1");
                map.put("content", msg);
                NetworkClient.getService(NetworkInterface.class).addComment(map)
                        .enqueue(new CustomCallback() {
                            @Override
                            protected void onSuccess(Object result) {
                                // After a successful post the draft is cleared and the list is
                                // rebuilt from the first page.
                                etMsg.setText("");
                                pageSize = 1;
                                request(pageSize);
                            }
                        });
            }
        });
    }

    public interface Listener {
        void onClick();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private CommentAdapter commentAdapter;
    private Context context;

    /**
     * The parameter hides the field, so the callback checks the page this call asked for, even if
     * the field changes before the reply arrives.
     */
    final void request(int pageSize) {
        Map<String, String> map = NetworkClient.getMap();
        map.put("information_id", information_id);
        map.put("page", String.valueOf(pageSize));
        map.put("limit", "20");
        NetworkClient.getService(NetworkInterface.class).videoCommentList(map)
                .enqueue(new CustomCallback<VideoCommentListDTO>() {
                    @Override
                    protected void onSuccess(VideoCommentListDTO data) {
                        // A null reply leaves the list and the refresh or load-more spinner
                        // untouched.
                        if (data == null) {
                            return;
                        }
                        List<VideoCommentListDTO.DataBean> list = data.getData();
                        // A null or empty later page keeps the list and ends the load-more. A null
                        // list, or an empty first page, shows the empty layout.
                        if (1 != pageSize && (list == null || list.size() == 0)) {
                            smartRefreshLayout.finishLoadmore();
                            return;
                        }
                        if (list == null || (list.size() == 0 && 1 == pageSize)) {
                            //清空数据
                            commentAdapter.getList().clear();
                            commentAdapter.notifyDataSetChanged();
                            smartRefreshLayout.finishRefresh();
                            recyclerView.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Only a non-null list reaches this point. A non-empty page 1 replaces the
                        // adapter contents; a later page is appended.
                        if (list.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            // A reply with pages 4 lets load-more go up to page 4.
                            pageCount = data.getPages();
                            if (1 == pageSize) {
                                commentAdapter.getList().clear();
                                commentAdapter.getList().addAll(list);
                                commentAdapter.notifyDataSetChanged();
                                smartRefreshLayout.finishRefresh();
                            } else {
                                commentAdapter.getList().addAll(list);
                                commentAdapter.notifyDataSetChanged();
                                smartRefreshLayout.finishLoadmore();
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so only the close button dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initContent() {

    }
}
