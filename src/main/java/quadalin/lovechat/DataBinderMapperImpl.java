/*
 * Turns a data binding layout resource id and an inflated root view into the matching binding
 * object. A static table maps each known layout id to a local number from 1 to 83. getDataBinder
 * splits those numbers into two ranges of fifty and passes them to bindFirstGroup or
 * bindSecondGroup. Each of those checks that the root view's tag names the expected layout, then
 * constructs the binding class chosen for that number. An unknown id yields null, a known id whose
 * view has a missing or mismatched tag throws, and collectDependencies lists five mappers from
 * other packages.
 */
package quadalin.lovechat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import quadalin.storyreader.R;

import app.databinding.AuthButtonsBinding;
import app.databinding.CallScreenBinding2;
import app.databinding.ChatAddBinding;
import app.databinding.LanguageListBinding;
import app.databinding.ModerationBinding2;
import app.databinding.ModerationPreviewBinding;
import app.databinding.ChatsPanelBinding;
import app.databinding.PremiumBannerBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.ChatReaderBinding;
import app.databinding.HomeBinding;
import app.databinding.SettingsItemBinding;
import app.databinding.StarterBindingImpl;
import app.databinding.RatingDetailBinding;
import app.databinding.DescriptionBinding;
import app.databinding.ReplyPanelBinding;
import app.databinding.LoadingBindingImpl;
import app.databinding.CatalogBinding;
import app.databinding.CatalogCardContentBinding;
import app.databinding.ChatsEmptyStateBinding;
import app.databinding.SearchInputBinding;
import app.databinding.ListBinding2;
import app.databinding.LiveListBinding;
import app.databinding.ChatEditBindingImpl;
import app.databinding.EditProfileBinding;
import app.databinding.PublishMenuBindingImpl;
import app.databinding.ChatListBinding;
import app.databinding.ChatDetailBinding;
import app.databinding.FinishSaveBinding;
import app.databinding.FilterListBindingImpl;
import app.databinding.FragmentSandboxBinding;
import app.databinding.ProgressListContentBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.SharedProductBinding;
import app.databinding.StudioBinding;
import app.databinding.SubscribersBinding;
import app.databinding.BannerBindingImpl;
import app.databinding.CardBinding;
import app.databinding.CatalogChatItemBinding;
import app.databinding.ChatCardBinding;
import app.databinding.ChatItemBinding2;
import app.databinding.ImageMessageBinding;
import app.databinding.CommentDetailBindingImpl;
import app.databinding.ItemContextClickMenuBinding;
import app.databinding.ViewBindingSingle;
import app.databinding.ChatStatusBinding;
import app.databinding.ProfileItemBinding2;
import app.databinding.ItemBinding;
import app.databinding.ChatItemBinding6;
import app.databinding.ProgressBindingImpl;
import app.databinding.ConstraintItemBinding;
import app.databinding.TagItemBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.LanguageItemBinding3;
import app.databinding.ComplainCardBinding;
import app.databinding.ChatMessageBindingImpl;
import app.databinding.ItemMessageOutgoingBinding;
import app.databinding.ComplainBinding;
import app.databinding.ChatMessageBinding3;
import app.databinding.ReadingControlsBinding;
import app.databinding.ChatItemBinding5;
import app.databinding.SubTabBinding;
import app.databinding.SwitchRowBinding;
import app.databinding.FrameItemBinding;
import app.databinding.CatalogIconBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.SectionBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.CommentSummaryBindingImpl;
import app.databinding.ItemProfileChatBinding;
import app.databinding.ChatItemBinding4;
import app.databinding.SandboxChatItemBinding;
import app.databinding.SubTabButtonBinding;
import app.databinding.LoadingBinding;
import app.databinding.ChatMessageBinding4;
import app.databinding.MessageItemBinding2;
import app.databinding.ChatMessageItemBinding;
import app.databinding.TagHeaderBinding;
import app.databinding.UserSubscribeBinding;
import app.databinding.UserProfileBinding;
import app.databinding.TitleBinding;
import app.databinding.FilterRadioBinding;

/**
 * Holds one static lookup table and no per-instance state, so every instance resolves layouts the
 * same way. Both getDataBinder overloads read the table, but only the single-view overload goes on
 * to construct a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local ids 1..83, grouped by 50 per bind method
  private static final SparseIntArray layoutCodes = new SparseIntArray(83);


  static {
    // The table is filled once, when the class is initialised, and is only read afterwards. Local
    // numbers run 1 through 83 with no gaps or repeats, and 0 is never assigned.
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 serves as the not-found marker
    // that getDataBinder tests with > 0. Entries follow the alphabetical order of the layout
    // names. Each number must match a case label in bindFirstGroup (1-50) or bindSecondGroup
    // (51-83). Because each case checks the tag of the layout it expects, a renumbering on one
    // side only ends in an IllegalArgumentException.
    layoutCodes.put(R.layout.activity_add_chat, 1);
    layoutCodes.put(R.layout.activity_auth_firebase, 2);
    layoutCodes.put(R.layout.activity_call, 3);
    layoutCodes.put(R.layout.activity_language, 4);
    layoutCodes.put(R.layout.activity_moderation, 5);
    layoutCodes.put(R.layout.activity_moderation_preview_chat, 6);
    layoutCodes.put(R.layout.activity_notification, 7);
    layoutCodes.put(R.layout.activity_premium, 8);
    layoutCodes.put(R.layout.activity_profile, 9);
    layoutCodes.put(R.layout.activity_publish_preview, 10);
    layoutCodes.put(R.layout.activity_reader, 11);
    layoutCodes.put(R.layout.activity_root, 12);
    layoutCodes.put(R.layout.activity_settings, 13);
    layoutCodes.put(R.layout.activity_starter, 14);
    layoutCodes.put(R.layout.activity_user_rating, 15);
    layoutCodes.put(R.layout.empty_flat_alert, 16);
    layoutCodes.put(R.layout.flat_alert, 17);
    layoutCodes.put(R.layout.flat_progress, 18);
    layoutCodes.put(R.layout.fragment_catalog, 19);
    layoutCodes.put(R.layout.fragment_catalog_chat_info_bottom_sheet, 20);
    layoutCodes.put(R.layout.fragment_chats, 21);
    layoutCodes.put(R.layout.fragment_comment_chat_dialog, 22);
    layoutCodes.put(R.layout.fragment_context_menu_dialog, 23);
    layoutCodes.put(R.layout.fragment_draft_list, 24);
    layoutCodes.put(R.layout.fragment_edit_chat_bottom_sheet, 25);
    layoutCodes.put(R.layout.fragment_edit_user_bottom_sheet, 26);
    layoutCodes.put(R.layout.fragment_menu_draft_chat_bottom_sheet, 27);
    layoutCodes.put(R.layout.fragment_more, 28);
    layoutCodes.put(R.layout.fragment_preview_chat_dialog, 29);
    layoutCodes.put(R.layout.fragment_publish_chat_bottom_sheet, 30);
    layoutCodes.put(R.layout.fragment_published_list, 31);
    layoutCodes.put(R.layout.fragment_sandbox, 32);
    layoutCodes.put(R.layout.fragment_select_avatar_dialog, 33);
    layoutCodes.put(R.layout.fragment_share_chat_bottom_sheet, 34);
    layoutCodes.put(R.layout.fragment_shared_chat_install_bottom_sheet, 35);
    layoutCodes.put(R.layout.fragment_studio, 36);
    layoutCodes.put(R.layout.fragment_subscribers_dialog, 37);
    layoutCodes.put(R.layout.item_ad, 38);
    layoutCodes.put(R.layout.item_avatar_square, 39);
    layoutCodes.put(R.layout.item_catalog_chat, 40);
    layoutCodes.put(R.layout.item_catalog_chat_new, 41);
    layoutCodes.put(R.layout.item_chat, 42);
    layoutCodes.put(R.layout.item_chat_more, 43);
    layoutCodes.put(R.layout.item_comment, 44);
    layoutCodes.put(R.layout.item_context_click_menu, 45);
    layoutCodes.put(R.layout.item_context_divider_menu, 46);
    layoutCodes.put(R.layout.item_context_header_menu, 47);
    layoutCodes.put(R.layout.item_context_image_text_menu, 48);
    layoutCodes.put(R.layout.item_context_select_menu, 49);
    // Number 50 is the last one sent to bindFirstGroup, because (50 - 1) / 50 = 0.
    layoutCodes.put(R.layout.item_draft_chat, 50);
    // Number 51 opens the second group: (51 - 1) / 50 = 1, so item_draft_chat_loading is bound in
    // bindSecondGroup.
    layoutCodes.put(R.layout.item_draft_chat_loading, 51);
    layoutCodes.put(R.layout.item_header, 52);
    layoutCodes.put(R.layout.item_header_and_value, 53);
    layoutCodes.put(R.layout.item_language, 54);
    layoutCodes.put(R.layout.item_language_old, 55);
    layoutCodes.put(R.layout.item_message_complain, 56);
    layoutCodes.put(R.layout.item_message_incoming, 57);
    layoutCodes.put(R.layout.item_message_outgoing, 58);
    layoutCodes.put(R.layout.item_message_premium, 59);
    layoutCodes.put(R.layout.item_message_system, 60);
    layoutCodes.put(R.layout.item_message_the_end, 61);
    layoutCodes.put(R.layout.item_moderation_chat, 62);
    layoutCodes.put(R.layout.item_moderation_subtab, 63);
    layoutCodes.put(R.layout.item_more_ad, 64);
    layoutCodes.put(R.layout.item_more_background, 65);
    layoutCodes.put(R.layout.item_more_button, 66);
    layoutCodes.put(R.layout.item_more_divider, 67);
    layoutCodes.put(R.layout.item_more_header, 68);
    layoutCodes.put(R.layout.item_notification, 69);
    layoutCodes.put(R.layout.item_notification_comment, 70);
    layoutCodes.put(R.layout.item_profile_chat, 71);
    layoutCodes.put(R.layout.item_published_chat, 72);
    layoutCodes.put(R.layout.item_sandbox_chat, 73);
    layoutCodes.put(R.layout.item_sandbox_subtab, 74);
    layoutCodes.put(R.layout.item_status, 75);
    layoutCodes.put(R.layout.item_studio_message_incoming, 76);
    layoutCodes.put(R.layout.item_studio_message_outgoing, 77);
    layoutCodes.put(R.layout.item_studio_message_system, 78);
    layoutCodes.put(R.layout.item_sub_header, 79);
    layoutCodes.put(R.layout.item_subscriber, 80);
    layoutCodes.put(R.layout.item_user_rating, 81);
    layoutCodes.put(R.layout.item_user_rating_current, 82);
    // 83 is the highest number, and (83 - 1) / 50 = 1 keeps it in the second group. The group
    // index would only reach 2 at number 101.
    layoutCodes.put(R.layout.layout_message_type_radio, 83);
  }

  /**
   * Returns a fresh list on each call, holding new instances of five mappers: the data binding
   * library's base adapters mapper and four from quadalin packages. Layout ids missing from this
   * class's table get null from getDataBinder here, so a binding for them can only come from a
   * mapper other than this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new quadalin.ads.DataBinderMapperImpl());
    result.add(new quadalin.arch.DataBinderMapperImpl());
    result.add(new quadalin.billing.DataBinderMapperImpl());
    result.add(new quadalin.binderadapter.DataBinderMapperImpl());
    // The list is a local, so the caller gets the only reference to it and may change it without
    // affecting later calls.
    return result;
  }

  /**
   * Binds a single inflated root view through three checks, in order. The layout id must be in the
   * table, the view must carry a tag, and that tag must equal the exact string the matching case
   * expects. Failing the first check returns null; failing either of the others throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids absent from the table come back as 0 here, not as an exception.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Unknown ids skip every check and fall straight through to null without touching the view. An
    // untagged view with an unknown layout id therefore does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the chosen group compares against this same
      // object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than a null result,
      // which keeps it apart from the unknown-id case. This also guarantees both bind methods a
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the group: number 1 gives (1 - 1) / 50 = 0, 50 gives 0, 51 gives 1
      // and 83 gives 1. Only groups 0 and 1 have cases. A table number of 101 or more would give
      // group 2 and fall through to null without any error.
      switch((localizedLayoutId-1) / 50) {
        case 0: {
          // Whatever bindFirstGroup returns or throws passes straight to the caller; there is no
          // retry in the other group.
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown ids and for a group index without a case. In both, the view is left
    // unbound and no exception is raised.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. A null or empty array returns null at once.
   * For an id in the table, a tag is required on the first view only. Every path that does not
   * throw returns null, because this overload constructs no binding for any layout in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length checks run before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the id is not in the table and the tag
    // check is skipped.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids whose first view is tagged.
    return null;
  }

  /**
   * Handles numbers 1 to 50. Each case accepts the view only if its tag equals "layout/<layout
   * name>_0" for the layout that number stands for in the table. It then constructs the chosen
   * binding from the component and the view. Any other tag throws IllegalArgumentException, whose
   * message names the layout and echoes the received tag. The caller has already rejected a null
   * tag.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every number from 1 to 50 has its own case, and each case either returns or throws, so no
    // case falls through to the next.
    switch(localizedLayoutId) {
      case  1: {
        // The constant string is the receiver of equals, so a tag that is not a String simply
        // compares unequal. It then ends in the exception below rather than a ClassCastException.
        if ("layout/activity_add_chat_0".equals(tag)) {
          return new ChatAddBinding(component, view);
        }
        // Reached when the tag names some other layout, for example "layout/activity_call_0"
        // arriving with number 1. That happens when the view was inflated from another layout, or
        // when the table number and this case label no longer agree.
        throw new IllegalArgumentException("The tag for activity_add_chat is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_auth_firebase_0".equals(tag)) {
          return new AuthButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_firebase is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_call_0".equals(tag)) {
          return new CallScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_language_0".equals(tag)) {
          return new LanguageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_moderation_0".equals(tag)) {
          return new ModerationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moderation is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_moderation_preview_chat_0".equals(tag)) {
          return new ModerationPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moderation_preview_chat is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_notification_0".equals(tag)) {
          // The class built is fixed by this case, not by the layout's name: activity_notification
          // yields ChatsPanelBinding.
          return new ChatsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_premium_0".equals(tag)) {
          return new PremiumBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_publish_preview_0".equals(tag)) {
          return new SimpleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_preview is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_reader_0".equals(tag)) {
          return new ChatReaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reader is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_root_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_starter_0".equals(tag)) {
          return new StarterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_starter is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_user_rating_0".equals(tag)) {
          return new RatingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_rating is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/empty_flat_alert_0".equals(tag)) {
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_flat_alert is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/flat_alert_0".equals(tag)) {
          return new ReplyPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flat_alert is invalid. Received: " + tag);
      }
      // flat_progress gets LoadingBindingImpl, a different class from the LoadingBinding built for
      // item_status at number 75.
      case  18: {
        if ("layout/flat_progress_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flat_progress is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new CatalogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_catalog_chat_info_bottom_sheet_0".equals(tag)) {
          return new CatalogCardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_chat_info_bottom_sheet is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_chats_0".equals(tag)) {
          return new ChatsEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_comment_chat_dialog_0".equals(tag)) {
          return new SearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_chat_dialog is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_context_menu_dialog_0".equals(tag)) {
          return new ListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_context_menu_dialog is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_draft_list_0".equals(tag)) {
          return new LiveListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_draft_list is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_edit_chat_bottom_sheet_0".equals(tag)) {
          return new ChatEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_chat_bottom_sheet is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_edit_user_bottom_sheet_0".equals(tag)) {
          return new EditProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user_bottom_sheet is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_menu_draft_chat_bottom_sheet_0".equals(tag)) {
          return new PublishMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_draft_chat_bottom_sheet is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new ChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_preview_chat_dialog_0".equals(tag)) {
          return new ChatDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_chat_dialog is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_publish_chat_bottom_sheet_0".equals(tag)) {
          return new FinishSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_chat_bottom_sheet is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_published_list_0".equals(tag)) {
          return new FilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_published_list is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_sandbox_0".equals(tag)) {
          return new FragmentSandboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sandbox is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_select_avatar_dialog_0".equals(tag)) {
          return new ProgressListContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_avatar_dialog is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_share_chat_bottom_sheet_0".equals(tag)) {
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_chat_bottom_sheet is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_shared_chat_install_bottom_sheet_0".equals(tag)) {
          return new SharedProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shared_chat_install_bottom_sheet is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_studio_0".equals(tag)) {
          return new StudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_studio is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_subscribers_dialog_0".equals(tag)) {
          return new SubscribersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribers_dialog is invalid. Received: " + tag);
      }
      // item_ad is number 38; (38 - 1) / 50 = 0 routes it to this group, and only the tag
      // "layout/item_ad_0" produces a BannerBindingImpl.
      case  38: {
        if ("layout/item_ad_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_avatar_square_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_avatar_square is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_catalog_chat_0".equals(tag)) {
          return new CatalogChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_chat is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_catalog_chat_new_0".equals(tag)) {
          return new ChatCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_chat_new is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ChatItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_chat_more_0".equals(tag)) {
          return new ImageMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_more is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_comment_0".equals(tag)) {
          return new CommentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_context_click_menu_0".equals(tag)) {
          return new ItemContextClickMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_context_click_menu is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_context_divider_menu_0".equals(tag)) {
          return new ViewBindingSingle(component, view);
        }
        throw new IllegalArgumentException("The tag for item_context_divider_menu is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_context_header_menu_0".equals(tag)) {
          return new ChatStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_context_header_menu is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_context_image_text_menu_0".equals(tag)) {
          return new ProfileItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_context_image_text_menu is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_context_select_menu_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_context_select_menu is invalid. Received: " + tag);
      }
      // Last case of the first group. Its neighbour item_draft_chat_loading, number 51, is bound
      // in bindSecondGroup instead.
      case  50: {
        if ("layout/item_draft_chat_0".equals(tag)) {
          return new ChatItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_chat is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, which passes only numbers 1 to 50 here, and each of those
    // has a case above. This null is the result for any other number.
    return null;
  }

  /**
   * Handles numbers 51 to 83 with the same tag check and the same kind of exception as
   * bindFirstGroup. There are no cases for 84 to 100, although the group index also sends those
   * numbers here; they would return null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of this group, matching the table's entry for item_draft_chat_loading.
      case  51: {
        if ("layout/item_draft_chat_loading_0".equals(tag)) {
          return new ProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_chat_loading is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_header_0".equals(tag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_header_and_value_0".equals(tag)) {
          return new ConstraintItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_and_value is invalid. Received: " + tag);
      }
      // item_language and item_language_old, numbers 54 and 55, each need their own tag and yield
      // separate classes, LanguageItemBinding and LanguageItemBinding3.
      case  54: {
        if ("layout/item_language_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_language_old_0".equals(tag)) {
          return new LanguageItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language_old is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_message_complain_0".equals(tag)) {
          return new ComplainCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_complain is invalid. Received: " + tag);
      }
      // Incoming and outgoing message rows, 57 and 58, are built as different classes. A view
      // tagged for one of them passed with the other's layout id throws.
      case  57: {
        if ("layout/item_message_incoming_0".equals(tag)) {
          return new ChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_incoming is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_message_outgoing_0".equals(tag)) {
          return new ItemMessageOutgoingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_outgoing is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_message_premium_0".equals(tag)) {
          // item_message_premium yields ComplainBinding; as elsewhere, the case decides the class,
          // whatever the layout's name.
          return new ComplainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_premium is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_message_system_0".equals(tag)) {
          return new ChatMessageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_system is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_message_the_end_0".equals(tag)) {
          return new ReadingControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_the_end is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_moderation_chat_0".equals(tag)) {
          return new ChatItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moderation_chat is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_moderation_subtab_0".equals(tag)) {
          return new SubTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moderation_subtab is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/item_more_ad_0".equals(tag)) {
          return new SwitchRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_ad is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/item_more_background_0".equals(tag)) {
          return new FrameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_background is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/item_more_button_0".equals(tag)) {
          return new CatalogIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_button is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/item_more_divider_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_divider is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/item_more_header_0".equals(tag)) {
          return new SectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_header is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/item_notification_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/item_notification_comment_0".equals(tag)) {
          return new CommentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_comment is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/item_profile_chat_0".equals(tag)) {
          return new ItemProfileChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_chat is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/item_published_chat_0".equals(tag)) {
          return new ChatItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_published_chat is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/item_sandbox_chat_0".equals(tag)) {
          return new SandboxChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sandbox_chat is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/item_sandbox_subtab_0".equals(tag)) {
          return new SubTabButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sandbox_subtab is invalid. Received: " + tag);
      }
      // Worked trace: R.layout.item_status maps to 75 in the table, and (75 - 1) / 50 = 1 sends it
      // here. A view tagged "layout/item_status_0" gets a LoadingBinding; any other non-null tag
      // throws naming item_status.
      case  75: {
        if ("layout/item_status_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_status is invalid. Received: " + tag);
      }
      // The three studio message layouts, 76 to 78, each map to their own class, apart from the
      // incoming, outgoing and system rows at 57, 58 and 60.
      case  76: {
        if ("layout/item_studio_message_incoming_0".equals(tag)) {
          return new ChatMessageBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_studio_message_incoming is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/item_studio_message_outgoing_0".equals(tag)) {
          return new MessageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_studio_message_outgoing is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/item_studio_message_system_0".equals(tag)) {
          return new ChatMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_studio_message_system is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/item_sub_header_0".equals(tag)) {
          return new TagHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_header is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/item_subscriber_0".equals(tag)) {
          return new UserSubscribeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscriber is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/item_user_rating_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_rating is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/item_user_rating_current_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_rating_current is invalid. Received: " + tag);
      }
      // Number 83 is the highest case in either group and the last entry in the table.
      case  83: {
        if ("layout/layout_message_type_radio_0".equals(tag)) {
          return new FilterRadioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_type_radio is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers 84 to 100, which the table never assigns; getDataBinder would pass
    // this null on to its caller.
    return null;
  }
}
