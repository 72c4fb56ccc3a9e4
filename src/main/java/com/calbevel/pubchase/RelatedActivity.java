/*
 * Lists related articles from the related-articles endpoint without infinite scrolling, titled
 * with the static article title held by ArticleAbstractActivity, and switches on the action bar's
 * progress indicator when a request starts.
 */
package com.calbevel.pubchase;

import android.os.Bundle;

import com.sbstrm.appirater.Appirater;
import com.squareup.otto.Subscribe;
import com.calbevel.pubchase.events.NetworkStart;
import com.calbevel.pubchase.menufragment.MenuJournalClubFragment;

import java.net.URL;

public final class RelatedActivity extends ArticleListRelatedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setMenuFragment(new MenuJournalClubFragment());

        getSupportActionBar().setTitle("Related: "+ArticleAbstractActivity.Title_article);

        Appirater.appLaunched(this);

    }

    @Override
    public int getResourceLayoutID() {
        return R.layout.article_list_activity;
    }

    @Override
    protected URL getSourceURL() {
        return APIClient.RELATED_URL;
    }

    @Override
    protected boolean getInfiniteScroll() {
        return false;
    }

    @Subscribe
    public void onNetworkStart(NetworkStart event) {
        // Otto calls this for each NetworkStart posted on a bus this activity is registered with,
        // and it turns on the indeterminate spinner in the action bar.
        setSupportProgressBarIndeterminateVisibility(true);
    }


}
