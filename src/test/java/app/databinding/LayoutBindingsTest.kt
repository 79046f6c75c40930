/*
 * Inflates every layout in expected through data binding and checks three things for each: the
 * binding has the declared type, every View or nested-binding field on it is filled, and
 * executePendingBindings runs without throwing. A layout that lacks a view its binding declares,
 * or a binding expression that fails while its variables are unset, fails here rather than on a
 * screen. Each assertion message starts with the layout's entry name, so a failure names the file.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import quadalin.storyreader.R

/**
 * The plain Application keeps the app's own start-up code out of this test, so only the layouts
 * and bindings are exercised.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingsTest {

    /** Each layout and the binding type its screen or list item declares. */
    private val expected = listOf(
        R.layout.activity_add_chat to AddBinding::class.java,
        R.layout.activity_auth_firebase to AuthAnimationBinding::class.java,
        R.layout.activity_call to CallScreenBinding::class.java,
        R.layout.activity_language to RecyclerBinding2::class.java,
        R.layout.activity_moderation to ModerationBinding::class.java,
        R.layout.activity_moderation_preview_chat to ModerationPreviewBaseBinding::class.java,
        R.layout.activity_notification to NotificationBinding::class.java,
        R.layout.activity_premium to PremiumBinding::class.java,
        R.layout.activity_profile to ChatProfileBinding::class.java,
        R.layout.activity_publish_preview to ListItemBinding::class.java,
        R.layout.activity_reader to ReaderBindingBase::class.java,
        R.layout.activity_root to MainBinding::class.java,
        R.layout.activity_settings to SettingsBinding::class.java,
        R.layout.activity_starter to ToolbarRecyclerBinding::class.java,
        R.layout.activity_user_rating to RatingListBinding::class.java,
        R.layout.empty_flat_alert to DialogTextBinding::class.java,
        R.layout.flat_alert to BaseChatBinding::class.java,
        R.layout.flat_progress to FlagBinding::class.java,
        R.layout.fragment_catalog to CatalogBaseBinding::class.java,
        R.layout.fragment_catalog_chat_info_bottom_sheet to CatalogCardBinding::class.java,
        R.layout.fragment_chats to ListContentBinding::class.java,
        R.layout.fragment_comment_chat_dialog to ChatInputBinding::class.java,
        R.layout.fragment_context_menu_dialog to ListBinding::class.java,
        R.layout.fragment_draft_list to ListBindingBase::class.java,
        R.layout.fragment_edit_chat_bottom_sheet to ChatEditBinding::class.java,
        R.layout.fragment_edit_user_bottom_sheet to EditFormBinding::class.java,
        R.layout.fragment_menu_draft_chat_bottom_sheet to PublishMenuBinding::class.java,
        R.layout.fragment_more to RecyclerBinding::class.java,
        R.layout.fragment_preview_chat_dialog to ChatScreenBinding::class.java,
        R.layout.fragment_publish_chat_bottom_sheet to BaseButtonsBinding::class.java,
        R.layout.fragment_published_list to ButtonListBinding::class.java,
        R.layout.fragment_sandbox to SandboxBaseBinding::class.java,
        R.layout.fragment_select_avatar_dialog to ProgressListBinding::class.java,
        R.layout.fragment_share_chat_bottom_sheet to ButtonProgressBinding::class.java,
        R.layout.fragment_shared_chat_install_bottom_sheet to SharedChatItemBinding::class.java,
        R.layout.fragment_studio to StudioActivityBinding::class.java,
        R.layout.fragment_subscribers_dialog to SubscribersBindingBase::class.java,
        R.layout.item_ad to BannerBinding::class.java,
        R.layout.item_avatar_square to ThumbnailBinding::class.java,
        R.layout.item_catalog_chat to ProfileItemBinding::class.java,
        R.layout.item_catalog_chat_new to RatingItemBinding::class.java,
        R.layout.item_chat to ChatItemBinding::class.java,
        R.layout.item_chat_more to BaseAvatarBinding::class.java,
        R.layout.item_comment to CommentDetailBinding::class.java,
        R.layout.item_context_click_menu to ProfileBaseBinding::class.java,
        R.layout.item_context_divider_menu to ChatItemBinding3::class.java,
        R.layout.item_context_header_menu to TextContentBinding::class.java,
        R.layout.item_context_image_text_menu to UserAvatarBinding::class.java,
        R.layout.item_context_select_menu to CheckableItemBinding::class.java,
        R.layout.item_draft_chat to DraftChatBindingBase::class.java,
        R.layout.item_draft_chat_loading to ProgressBinding::class.java,
        R.layout.item_header to EventItemBinding::class.java,
        R.layout.item_header_and_value to RangeBinding::class.java,
        R.layout.item_language to LanguageRadioBinding::class.java,
        R.layout.item_language_old to LanguageItemBinding2::class.java,
        R.layout.item_message_complain to BaseTextBinding::class.java,
        R.layout.item_message_incoming to ChatMessageBinding::class.java,
        R.layout.item_message_outgoing to ChatMessageBaseBinding::class.java,
        R.layout.item_message_premium to TextActionBinding::class.java,
        R.layout.item_message_system to ChatMessageBinding2::class.java,
        R.layout.item_message_the_end to DialogBinding::class.java,
        R.layout.item_moderation_chat to ServerChatItemBinding::class.java,
        R.layout.item_moderation_subtab to ToggleBindingBase::class.java,
        R.layout.item_more_ad to ReaderControlsBinding::class.java,
        R.layout.item_more_background to BaseItemBinding::class.java,
        R.layout.item_more_button to CallbackItemBinding::class.java,
        R.layout.item_more_divider to SimpleBinding::class.java,
        R.layout.item_more_header to RatingItemBinding2::class.java,
        R.layout.item_notification to BaseNotificationBinding::class.java,
        R.layout.item_notification_comment to CommentSummaryBinding::class.java,
        R.layout.item_profile_chat to CommonChatBaseBinding::class.java,
        R.layout.item_published_chat to UserChatBinding::class.java,
        R.layout.item_sandbox_chat to SandboxChatBinding::class.java,
        R.layout.item_sandbox_subtab to SelectableItemBinding::class.java,
        R.layout.item_status to StatusItemBinding::class.java,
        R.layout.item_studio_message_incoming to MessageBindingBase::class.java,
        R.layout.item_studio_message_outgoing to MessageItemBinding::class.java,
        R.layout.item_studio_message_system to MessageBinding::class.java,
        R.layout.item_sub_header to EventRowBinding::class.java,
        R.layout.item_subscriber to UserProgressBinding::class.java,
        R.layout.item_user_rating to ProfileBinding::class.java,
        R.layout.item_user_rating_current to BaseSubjectBinding::class.java,
        R.layout.layout_message_type_radio to OptionButtonsBinding::class.java,
    )

    /**
     * All the layouts share one test, so the failure message, not the test name, tells which
     * layout broke.
     */
    @Test
    fun everyLayoutInflatesIntoTheBindingItsScreenExpectsWithEveryViewSet() {
        // Inflation uses a context wrapped in AppTheme, so the theme attributes the layouts'
        // AppCompat and Material views resolve are there; with a bare application context those
        // views may fail to inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Pairs are checked one at a time in list order; the first failing layout stops the test,
        // and the layouts after it stay unchecked until it passes.
        for ((layout, type) in expected) {
            // The resource entry name, for example activity_call for R.layout.activity_call,
            // labels the failures.
            val name = inflater.context.resources.getResourceEntryName(layout)
            // With no parent and attachToParent false, the binding owns a detached view tree.
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layout, null, false)
            // isInstance also accepts subclasses, so a generated implementation class of the
            // declared binding passes.
            assertTrue("$name gives ${binding.javaClass.simpleName}", type.isInstance(binding))
            // Walks from the runtime binding class up through its superclasses and stops before
            // ViewDataBinding itself. This reads the fields declared on both the generated
            // implementation and the abstract binding type, but not the library's own fields. Only
            // fields typed as a View or as a nested binding, such as an included layout gives, are
            // kept.
            generateSequence<Class<*>>(binding.javaClass) { it.superclass }
                .takeWhile { it != ViewDataBinding::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                .forEach { field ->
                    field.isAccessible = true
                    // Some of these fields are not public, hence the isAccessible step above. A
                    // null here means no matching view or included binding was found in the
                    // inflated tree.
                    assertNotNull("$name: ${field.name}", field.get(binding))
                }
            // Evaluates the binding expressions once with every variable still unset, so an
            // expression that fails on null inputs throws here.
            binding.executePendingBindings()
        }
    }
}
