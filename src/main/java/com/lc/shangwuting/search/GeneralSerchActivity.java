/*
 * Search entry screen that keeps a newest-first history of search terms, saved through
 * CustomApp.prAccess and listed under the search box. A search from the keyboard, the right title
 * button or a tapped history row ends in setSearchClick. That method updates and saves the
 * history, refreshes the list and opens SearchOverActivity with the term and the incoming typeFrom
 * extra. History rows report deletes and taps through OnClickInRv, which edits the same list the
 * adapter shows.
 */
package com.lc.shangwuting.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.shangwuting.CustomApp;
import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

public class GeneralSerchActivity extends BaseActivity{

    @BoundView(R.id.base_right_click)
    private LinearLayout base_right_click;

    @BoundView(R.id.title_search_et)
    private EditText title_search_et;

    @BoundView(R.id.search_history_rv)
    private RecyclerView search_history_rv;

    @BoundView(R.id.search_history_layout)
    private LinearLayout search_history_layout;

    private GeneralSerchAdapter generalSerchAdapter;
    /**
     * Shared with GeneralSerchAdapter, which displays this very list, so edits here appear once
     * setHistoryAdapter notifies it.
     */
    private ArrayList<String> hitorySearchList = new ArrayList<>();
    private String searchTex;
    /**
     * Read from the launching intent and passed on unchanged to SearchOverActivity.
     */
    private String typeFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.general_serch_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        typeFrom = getIntent().getStringExtra("typeFrom");
        // Cleared first so a repeated layout init does not duplicate saved entries. A null read
        // leaves the history empty, which hides the history panel.
        hitorySearchList.clear();
        if (CustomApp.prAccess.readHistoryList()!=null){
            hitorySearchList.addAll(CustomApp.prAccess.readHistoryList());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        search_history_rv.setLayoutManager(linearLayoutManager);
        setHistoryAdapter();
        title_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 0 is accepted too, so an Enter key reported without a search action
                // also triggers the search. A hardware Enter reports it on key down and again on
                // key up: only the key down searches.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        setSearchClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the history panel when the list is empty. It creates the adapter on the first call and
     * afterwards only notifies it, since the adapter reads hitorySearchList directly.
     */
    public void setHistoryAdapter(){
        if (hitorySearchList.size()==0){
            search_history_layout.setVisibility(View.GONE);
        } else {
            search_history_layout.setVisibility(View.VISIBLE);
        }
        if (generalSerchAdapter==null){
            generalSerchAdapter = new GeneralSerchAdapter(this,hitorySearchList,new OnClickInRv());
            search_history_rv.setAdapter(generalSerchAdapter);
        }else {
            generalSerchAdapter.notifyDataSetChanged();
        }
    }

    public void onClick(View v) {
        switch (v.getId()){
            // Saving the empty list overwrites the stored history, so it stays cleared on the next
            // launch.
            case R.id.search_delete_all:
                hitorySearchList.clear();
                CustomApp.prAccess.saveHistoryList(hitorySearchList);
                setHistoryAdapter();
                break;
            case R.id.base_left_click:
                InputMethodManager imm = (InputMethodManager) getWindow().getDecorView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm.isActive()) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken() , 0);
                }
                finish();
                break;
            case R.id.base_right_click:
                searchTex = title_search_et.getText().toString().trim();
                setSearchClick();
                break;
            default:
                break;
        }
    }

    /**
     * Trims the box text, and blank input shows a toast and stops without touching the history or
     * opening results. Otherwise any earlier copy of the term is removed and the term goes to
     * index 0, so the history has no duplicates and the newest term comes first. For example, with
     * ["a", "b"], searching "b" gives ["b", "a"]. Both insert branches have the same effect. The
     * list is saved before the results screen opens.
     */
    public void setSearchClick(){
        searchTex = title_search_et.getText().toString().trim();
        if (searchTex.equals("")){
            UtilToast.show("请输入搜索内容");
            return;
        }
        if (hitorySearchList.contains(searchTex)){
            hitorySearchList.remove(searchTex);
        }
        if (hitorySearchList.size()==0){
            hitorySearchList.add(searchTex);
        }else{
            hitorySearchList.add(0,searchTex);
        }
        CustomApp.prAccess.saveHistoryList(hitorySearchList);
        setHistoryAdapter();
        Intent intent = new Intent();
        intent.putExtra("typeFrom",typeFrom);
        intent.putExtra("searchTex",searchTex);
        startVerifyActivity(SearchOverActivity.class,intent);
    }

    /**
     * Receives history row events: "delete" removes that term and saves the list, and "news" puts
     * the term into the search box and takes the same path as the right title button.
     */
    public class OnClickInRv implements OnTriggerListenInView{

        @Override
        public void getPositon(int position,String clickType, Object data) {
            searchTex = data.toString();
            Intent intent = new Intent();
            switch (clickType){
                case "delete":
                    // Removes by value, so the entry equal to the term goes. Entries are unique
                    // because setSearchClick drops duplicates.
                    hitorySearchList.remove(String.valueOf(data));
                    CustomApp.prAccess.saveHistoryList(hitorySearchList);
                    setHistoryAdapter();
                    break;
                case "news":
                    title_search_et.setText(searchTex);
                    // base_right_click has the id R.id.base_right_click, so onClick takes the
                    // search branch, which calls setSearchClick and moves the tapped term to the
                    // top of the history.
                    onClick(base_right_click);
                    break;
                default:
                    break;
            }
        }
    }
}
