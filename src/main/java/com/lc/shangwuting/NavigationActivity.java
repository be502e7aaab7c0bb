/*
 * Main screen with four bottom tabs that switch between four fragments hosted in the
 * R.id.navigation container. Each tab is a LinearLayout whose first child is its icon. Tab taps,
 * the NavigationCallBack methods and the initial selection all go through onClick, which asks the
 * NavigationManager to show a fragment class. The manager's change callback then repaints every
 * tab icon so that only the current one shows its selected image. The order of setup in
 * onAsyLayoutInit matters: manager, then callback, then fragments, then the first show.
 */
package com.lc.shangwuting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lc.shangwuting.base.BaseActivity;
import com.lc.shangwuting.fragment.HomeFragment;
import com.lc.shangwuting.fragment.PartyLearnFragment;
import com.lc.shangwuting.fragment.PublicGovernmentFragment;
import com.lc.shangwuting.fragment.SpecialColumnFragment;
import com.zcx.helper.app.AppCallBack;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.fragment.navigation.OnNavigationChangeCallBack;

public class NavigationActivity extends BaseActivity {



    /**
     * Created in onAsyLayoutInit; onClick uses it, so no tab switch may happen before that setup.
     */
    private NavigationManager<Fragment> navigationManager;

    @BoundView(R.id.tab_home_click)
    private LinearLayout tab_home_click;
    @BoundView(R.id.tab_partybuild_click)
    private LinearLayout tab_partybuild_click;
    @BoundView(R.id.tab_addresslist_click)
    private LinearLayout tab_addresslist_click;
    @BoundView(R.id.tab_mine_click)
    private LinearLayout tab_mine_click;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and navigation are set up in onAsyLayoutInit, not here, because that is where
        // the bound tab views from this layout are used.
        setContentViewAsy(R.layout.navigation_layout);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        navigationManager = NavigationManagerFactory.createV4(this, R.id.navigation);


        navigationManager.setOnNavigationChangeCallBack(new OnNavigationChangeCallBack() {
            @Override
            public void onNavigationChange(Object fragment, int position) {
                // All four tabs are reset to their default icon first, so moving from tab 1 to tab
                // 2 leaves no stale selected icon on tab 1.
                checkTab(tab_home_click, R.mipmap.tab_home_default);
                checkTab(tab_partybuild_click, R.mipmap.tab_dangjian_default);
                checkTab(tab_addresslist_click, R.mipmap.tab_gonggao_default);
                checkTab(tab_mine_click, R.mipmap.tab_xinxi_default);
                // The cases follow the same order as the tabs and as the classes passed to
                // addFragment below; a position outside 0 to 3 leaves every tab on its default
                // icon.
                switch (position) {
                    case 0:
                        checkTab(tab_home_click, R.mipmap.tab_home_selector);
                        break;
                    case 1:
                        checkTab(tab_partybuild_click, R.mipmap.tab_dangjian_selector);
                        break;
                    case 2:
                        checkTab(tab_addresslist_click, R.mipmap.tab_gonggao_selector);
                        break;
                    case 3:
                        checkTab(tab_mine_click, R.mipmap.tab_xinxi_selector);
                        break;
                }
            }

            // Assumes child 0 of each tab is an ImageView; any other first child makes the cast
            // throw.
            private void checkTab(ViewGroup tab, int imageRes) {
                ImageView imageView = (ImageView) tab.getChildAt(0);
                imageView.setImageResource(imageRes);
            }
        });

        navigationManager.addFragment(HomeFragment.class, PartyLearnFragment.class, SpecialColumnFragment.class, PublicGovernmentFragment.class);


        setAppCallBack(new NavigationCallBack());
        // Runs last, so the first show finds the fragments registered and the change callback in
        // place; the home tab starts out selected.
        onClick(tab_home_click);
    }

    /**
     * Registered through setAppCallBack so other code can switch tabs; each method acts like a tap
     * on its tab, so onAddressList shows SpecialColumnFragment and onMine shows
     * PublicGovernmentFragment.
     */
    public class NavigationCallBack implements AppCallBack {

        public void onHome() {
            onClick(tab_home_click);
        }

        public void onPartyBuild() {
            onClick(tab_partybuild_click);
        }

        public void onAddressList() {
            onClick(tab_addresslist_click);
        }

        public void onMine() {
            onClick(tab_mine_click);
        }

    }


    /**
     * Dispatches by view id; any id other than the four tabs is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home_click:
                navigationManager.show(HomeFragment.class);//跳转到Fragment1
                break;
            case R.id.tab_partybuild_click:
                navigationManager.show(PartyLearnFragment.class);//跳转到Fragment2
                break;
            case R.id.tab_addresslist_click:
                navigationManager.show(SpecialColumnFragment.class);//跳转到Fragment3
                break;
            case R.id.tab_mine_click:
                navigationManager.show(PublicGovernmentFragment.class);//跳转到Fragment4
                break;
        }
    }


}
