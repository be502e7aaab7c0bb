/*
 * Shows one category's entries as a list of collapsible rows. The title and cid come from the
 * launching Intent, and the cid is posted with the institutions request. The returned DetailData
 * list fills DropDownAdapter. A row tap comes back through OnClickListenOwn, which records the
 * tapped position on the adapter, redraws every row so only that one can stay open, and scrolls it
 * to the top. The layout is set asynchronously, so view setup and the request wait for
 * onAsyLayoutInit.
 */
package com.lc.shangwuting.dropdown;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lc.shangwuting.OnTriggerListenInView;
import com.lc.shangwuting.R;
import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.conn.InstitutionsAsyPost;
import com.lc.shangwuting.modle.DetailData;
import com.lc.shangwuting.modle.DetailModel;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

public class DropDownActivity extends BaseActivity {
	@BoundView(R.id.neishejigou_recy)
	private RecyclerView neishejigou_recy;

	private LinearLayoutManager linearLayoutManager;
	private DropDownAdapter dropDownAdapter;
	// 表示点击了此功能后获取的json
	private ArrayList<DetailData> detailListDatas;
	// 表示点击了哪一个内设机构
	private int index = -1;
	private String cid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewAsy(R.layout.activity_neishejigou_layout);
	}

	@Override
	public void onAsyLayoutInit(Bundle savedInstanceState) {
		super.onAsyLayoutInit(savedInstanceState);
		setTitleName(getIntent().getStringExtra("title"));
		setLeftImg(R.mipmap.fanhui);
		cid = getIntent().getStringExtra("cid");
		linearLayoutManager = new LinearLayoutManager(context);
		neishejigou_recy.setLayoutManager(linearLayoutManager);
		// index is still -1 here, which matches no row position, so every row starts collapsed.
		dropDownAdapter = new DropDownAdapter(this, new OnClickListenOwn(), index);
		neishejigou_recy.setAdapter(dropDownAdapter);
		// The category id from the caller is set on the request before it runs.
		neishejigouAsyPost.typeId = cid;
		neishejigouAsyPost.execute();
	}

	public class OnClickListenOwn implements OnTriggerListenInView {
		@Override
		public void getPositon(int position, String type, Object object) {
			index = position;
			dropDownAdapter.setIndex(index);
			dropDownAdapter.notifyDataSetChanged();
			// Offset 0 puts the tapped row at the top edge, so its opened text starts in view.
			linearLayoutManager.scrollToPositionWithOffset(position, 0);
		}
	}

	private void setNeiSheJiGouAdapter() {
		dropDownAdapter.notifyDataSetChanged();
		dropDownAdapter.addList(detailListDatas);
	}

	private InstitutionsAsyPost neishejigouAsyPost = new InstitutionsAsyPost(new AsyCallBack<DetailModel>() {

		@Override
		public void onSuccess(String t, int m, Object o, DetailModel model) throws Exception {
			detailListDatas = model.data;
			setNeiSheJiGouAdapter();
		}

		@Override
		public void onFail(String t, int errorCode) throws Exception {
			UtilToast.show(t);
		}
	});
}
