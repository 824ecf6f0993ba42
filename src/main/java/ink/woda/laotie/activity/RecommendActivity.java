/*
 * A container activity that shows one of three fragments in R.id.fl_recommend, tagged by class
 * name, starting with RecommendFragment. The back key steps backwards between them: from
 * FriendListFragment to RecommendFriendFragment, from RecommendFriendFragment to
 * RecommendFragment, and from RecommendFragment it finishes the activity with a slide animation.
 */
package ink.woda.laotie.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ink.woda.laotie.R;
import ink.woda.laotie.common.TitleBaseActivity;
import ink.woda.laotie.fragment.FriendListFragment;
import ink.woda.laotie.fragment.RecommendFragment;
import ink.woda.laotie.fragment.RecommendFriendFragment;

public class RecommendActivity extends TitleBaseActivity {

    private RecommendFragment recommendFragment;

    private FragmentManager supportFragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        // A new RecommendFragment is created on every onCreate; the back handler later reuses this
        // field when returning to the first screen.
        recommendFragment = new RecommendFragment();
        supportFragmentManager = getSupportFragmentManager();
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the fragment it already held.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_recommend,recommendFragment, RecommendFragment.class.getName()).commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Visibility is checked by tag in order, so the first visible match decides the step
            // back.
            if(supportFragmentManager.findFragmentByTag(RecommendFragment.class.getName()) != null && supportFragmentManager.findFragmentByTag(RecommendFragment.class.getName()).isVisible()){
                finish();
                overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                return true;
            }else if(supportFragmentManager.findFragmentByTag(RecommendFriendFragment.class.getName()) != null && supportFragmentManager.findFragmentByTag(RecommendFriendFragment.class.getName()).isVisible()){
                supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two).replace(R.id.fl_recommend,recommendFragment, RecommendFragment.class.getName()).commit();
                return true;
            }else if(supportFragmentManager.findFragmentByTag(FriendListFragment.class.getName()) != null && supportFragmentManager.findFragmentByTag(FriendListFragment.class.getName()).isVisible()){
                // Reuses the RecommendFriendFragment the manager still holds under its tag;
                // otherwise a fresh one is created.
                RecommendFriendFragment recommendFriendFragment = (RecommendFriendFragment) supportFragmentManager.findFragmentByTag(RecommendFriendFragment.class.getName());
                if(recommendFriendFragment!=null){
                    supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two).replace(R.id.fl_recommend,recommendFriendFragment, RecommendFriendFragment.class.getName()).commit();
                }else {
                    supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two).replace(R.id.fl_recommend,new RecommendFriendFragment(), RecommendFriendFragment.class.getName()).commit();
                }

                return true;
            }
            // With none of the three fragments visible, the default back handling applies.
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
