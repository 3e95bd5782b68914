/*
 * Shows one forum's modules as a paged list that grows as the user scrolls. onCreate builds the
 * list and a Retrofit service whose callbacks run on the main thread, then loads page 1. Reaching
 * the footer loads the next page, and tapping a failed footer retries it. The page counter, the
 * footer state and the adapter are shared by the scroll listener, the footer listener and the
 * request callbacks.
 */
package com.valrenia.forum.activity.Forum;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.valrenia.forum.R;
import com.valrenia.forum.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.valrenia.forum.base.module.BaseQfDelegateAdapter;
import com.valrenia.forum.base.retrofit.CustomGsonConverterFactory;
import com.valrenia.forum.base.retrofit.HostManager;
import com.valrenia.forum.base.retrofit.QfCallback;
import com.valrenia.forum.base.retrofit.QfInterceptor;
import com.valrenia.forum.entity.infoflowmodule.base.ModuleDataEntity;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 版块页：分页加载版块的模块并显示为一个列表；滑到底部加载下一页，加载失败时点击底部重试
 */
public class ForumPlateActivity extends Activity {

    /**
     * Posts the forum id and page number as a JSON body and gets back the page's modules.
     */
    public interface ForumService {
        @POST("forum/plate-modules")
        Call<ModuleDataEntity> getPlateModules(@Body JSONObject body);
    }

    public RecyclerView recyclerView;
    public VirtualLayoutManager layoutManager;
    public ForumPlateTopDelegateAdapter adapter;
    public ForumService service;
    /**
     * 下一次要加载的页，加载成功后才加一
     */
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_plate);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new VirtualLayoutManager(this);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRecycledViewPool(pool);
        // The same pool goes to the RecyclerView and the adapter, so views with the same type are
        // reused across modules.
        adapter = new ForumPlateTopDelegateAdapter(this, pool, layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // Only a footer in state 1106, the state set after a failed load, reacts to a tap.
                // It then switches to 1103 and asks for the same page again.
                if (state == 1106) {
                    setFooterState(1103);
                    loadData();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when the adapter reports the load-more state and the last
                // visible position is the last item, the footer. The footer switches to 1103
                // before the request is sent.
                if (adapter.isLoadMoreState() && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    setFooterState(1103);
                    loadData();
                }
            }
        });
        // handler::post sends Retrofit callbacks to the main thread, so the adapter is only
        // changed on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(HostManager.HOST)
                .client(new OkHttpClient.Builder().addInterceptor(new QfInterceptor()).build())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build()
                .create(ForumService.class);
        loadData();
    }

    /**
     * 设置底部状态；还没有模块时 adapter 不重绘底部，由这里重绘
     */
    void setFooterState(int state) {
        adapter.setFooterState(state);
        // With no modules yet, the footer is the adapter's last item, so it is redrawn here by
        // position.
        if (adapter.getAdapters().isEmpty()) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    public void loadData() {
        JSONObject body = new JSONObject();
        // Without an extra, fid is sent as 0.
        body.put("fid", getIntent().getIntExtra("fid", 0));
        body.put("page", page);
        service.getPlateModules(body).enqueue(new QfCallback<ModuleDataEntity>() {
            @Override
            public void onSuc(ModuleDataEntity data) {
                // Page 1 replaces the whole list, and later pages append to it.
                if (page == 1) {
                    adapter.resetData(data.getData());
                } else {
                    adapter.addData(data.getData());
                }
                adapter.updateFooterState(data);
                // Incremented only on success, so a failed page is asked for again with the same
                // number on retry.
                page++;
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<ModuleDataEntity> call, Throwable t, int responseCode) {
                // Both network failures and non-success return codes leave page unchanged and show
                // the retry footer.
                setFooterState(1106);
            }

            @Override
            public void onOtherRet(ModuleDataEntity data, int code) {
                setFooterState(1106);
            }
        });
    }
}
