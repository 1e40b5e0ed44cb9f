/*
 * Built with a loaded PersonDetail, it writes the profile and the feed into a PersonDetailPageView
 * through that class's static getters. The profile part fills the avatar, nickname, gender,
 * subtitle, remark, three stat boxes and two buttons. The feed part sets a list adapter and a more
 * button. Each click listener is built with this runnable and the data it needs, and the activity
 * field is package-visible. The profile and feed parts are independent, so either can show while
 * the other is hidden.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.PersonDetailPageView;

/**
 * Fills the person-detail page from a loaded PersonDetail. Each optional part is shown (VISIBLE) or
 * removed (GONE) depending on whether it has content.
 */
public final class PersonDetailUpdateRunnable implements Runnable {
    private PersonDetailPageView view;
    private PersonDetail data;
    /**
     * Used for the dp conversion, the image URL and load, and the feed adapter.
     */
    final BaseActivity activity;

    public PersonDetailUpdateRunnable(PersonDetailPageView view, PersonDetail data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (data != null) {
            // data.profile must not be null here; only its info is checked for null.
            PersonInfo info = data.profile.info;
            // Without info the whole info layout is hidden. Both buttons are then left as they
            // were, since button handling sits inside this branch.
            if (info != null) {
                PersonDetailPageView.getInfoLayout(view).setVisibility(View.VISIBLE);
                if (info != null) {
                    // Each text field must be non-null, since equals is called on it; an empty
                    // string hides the matching view.
                    if (!info.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                        // The 64 dp size is converted to pixels and used as both width and height
                        // in the image URL.
                        int imgIconSize = DisplayUtil.dipToPx(activity, 64.0F);
                        PersonDetailPageView.getActivity(view).imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, info.avatarUrl, imgIconSize, imgIconSize), PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                    }
                    if (!info.nickname.equals("")) {
                        PersonDetailPageView.getNicknameView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNicknameView(view).setText(info.nickname);
                    } else {
                        PersonDetailPageView.getNicknameView(view).setVisibility(View.GONE);
                    }
                    // Gender has two values, so any info that is not female gets the male icon.
                    if (info.female) {
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.gender_female);
                    } else {
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.gender_male);
                    }
                    if (!info.subtitle.equals("")) {
                        PersonDetailPageView.getSubtitleView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSubtitleView(view).setText(info.subtitle);
                    } else {
                        PersonDetailPageView.getSubtitleView(view).setVisibility(View.GONE);
                    }
                    if (!info.remark.equals("")) {
                        PersonDetailPageView.getRemarkView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getRemarkView(view).setText(info.remark);
                    } else {
                        PersonDetailPageView.getRemarkView(view).setVisibility(View.GONE);
                    }
                    // Each stat box gets a third of the screen width less 10 px, using integer
                    // division. For example, 1080 gives 350, and 1000 gives 333 - 10 = 323. The
                    // width is written into the existing layout params, so it takes effect at the
                    // next layout pass.
                    PersonDetailPageView.getFirstStatBox(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                    PersonDetailPageView.getSecondStatBox(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                    PersonDetailPageView.getThirdStatBox(view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(view) / 3 - 10);
                    // Each count is turned into text by concatenation with an empty string.
                    PersonDetailPageView.getFirstStatCount(view).setText("" + info.firstStat.count);
                    PersonDetailPageView.getFirstStatLabel(view).setText(info.firstStat.label);
                    PersonDetailPageView.getSecondStatCount(view).setText("" + info.secondStat.count);
                    PersonDetailPageView.getSecondStatLabel(view).setText(info.secondStat.label);
                    PersonDetailPageView.getThirdStatCount(view).setText("" + info.thirdStat.count);
                    PersonDetailPageView.getThirdStatLabel(view).setText(info.thirdStat.label);
                    // Each box gets a new listener holding this runnable and the info, replacing
                    // any earlier one.
                    PersonDetailPageView.getFirstStatBox(view).setOnClickListener(new FirstStatClickListener(this, info));
                    PersonDetailPageView.getSecondStatBox(view).setOnClickListener(new SecondStatClickListener(this, info));
                    PersonDetailPageView.getThirdStatBox(view).setOnClickListener(new ThirdStatClickListener(this, info));
                }
                // A button is shown only when the profile carries one; a null button is hidden.
                PersonButton primaryButton = data.profile.primaryButton;
                if (primaryButton != null) {
                    PersonDetailPageView.getPrimaryButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(view).setText(primaryButton.text);
                    // An enabled primary button gets white text. A disabled
                    // one gets a color resource. Either way it keeps its click listener.
                    if (primaryButton.enabled) {
                        PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.person_button_on);
                        PersonDetailPageView.getPrimaryButton(view).setTextColor(Color.WHITE);
                    } else {
                        PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.person_button_off);
                        PersonDetailPageView.getPrimaryButton(view).setTextColor(view.getResources().getColor(R.color.person_button_off_text));
                    }
                    PersonDetailPageView.getPrimaryButton(view).setOnClickListener(new PrimaryButtonClickListener(this, primaryButton));
                } else {
                    PersonDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
                }
                PersonButton secondaryButton = data.profile.secondaryButton;
                if (secondaryButton != null) {
                    PersonDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
                    // Unlike the primary button, the secondary one is disabled when not enabled,
                    // not just restyled, and only an enabled one gets a new listener.
                    if (secondaryButton.enabled) {
                        PersonDetailPageView.getSecondaryButton(view).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(view).setText(secondaryButton.text);
                        PersonDetailPageView.getSecondaryButton(view).setOnClickListener(new SecondaryButtonClickListener(this, secondaryButton));
                    } else {
                        // The button shows its own label; the listener keeps whatever it held
                        // before, and a disabled button does not run it.
                        PersonDetailPageView.getSecondaryButton(view).setEnabled(false);
                        PersonDetailPageView.getSecondaryButton(view).setText(secondaryButton.text);
                    }
                } else {
                    PersonDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
                }
            }
            else {
                PersonDetailPageView.getInfoLayout(view).setVisibility(View.GONE);
            }
            // The feed is handled whether or not the profile had info.
            PersonFeed feed = data.feed;
            if (feed != null) {
                PersonDetailPageView.getFeedList(view).setVisibility(View.VISIBLE);
                // A new adapter over feed.items replaces any earlier one on each run.
                PersonFeedAdapter adapter = new PersonFeedAdapter(view, activity, feed.items);
                PersonDetailPageView.getFeedList(view).setAdapter(adapter);
                // The more button appears only when the feed has a non-null more entry; its
                // listener gets the whole feed.
                if (feed.more != null) {
                    PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreButton(view).setOnClickListener(new FeedMoreClickListener(this, feed));
                } else {
                    PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
                }
            } else {
                // Without a feed, both the list and the more button are hidden.
                PersonDetailPageView.getFeedList(view).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
            }

        }

    }
}
