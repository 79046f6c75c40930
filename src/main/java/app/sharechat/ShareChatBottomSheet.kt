/*
 * Lets the user share a stored draft chat from a bottom sheet. On the share button, an unshared
 * draft is first written to the Firestore "shared-chats" collection under a fresh random id, and
 * that id is saved on the draft. A short dynamic link carrying the id is then built, offered
 * through the system share chooser, saved on the draft, and the sheet closes. onCreate must load
 * draftChat before onCreateView reads it. The loading and error LiveData feed the progress view,
 * button visibility and error text.
 */
package app.sharechat

import app.analytics2.AnalyticsEvent
import analytics.logEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import app.databinding.ButtonProgressBinding as FragmentShareChatBottomSheetBinding
import app.di.AppComponent
import repository.DraftChatRepository
import app.ext.hide
import app.ext.randomAlphanumeric
import app.ext.show
import livedata.ext.observe
import logging.AppLog
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.SharedChatProduct

class ShareChatBottomSheet() : BottomSheetDialogFragment() {
    // The id goes into the arguments, which the platform hands back when it recreates the sheet.
    constructor(draftId: String) : this() {
        arguments = Bundle().apply { putString("draftId", draftId) }
    }

    private val firestore = FirebaseFirestore.getInstance()
    /**
     * Set true before each network call and false when it completes, so the share button is hidden
     * and cannot be pressed again mid-request.
     */
    private val loading = MutableLiveData(false)
    /**
     * Starts null, which the observer treats as "hide the error view".
     */
    private val error = MutableLiveData<String>(null)

    /**
     * Resolved in onCreate from the id in the arguments; a missing draft throws there, so the sheet
     * can never be shown for an unknown id.
     */
    lateinit var draftChat: DraftChat
        private set

    private fun shareText(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, getString(quadalin.storyreader.R.string.chat_share_link_title))
        startActivity(shareIntent)
    }

    /**
     * productId is the Firestore document id and becomes the sharedChatId query parameter of the
     * long link that the short link wraps.
     */
    private fun createShareLink(productId: String) {
        // An already created link is shared again instead of building a new one
        if (draftChat.hasDeepLink()) return shareText(draftChat.deepLink!!).also { dismiss() }

        loading.value = true
        val dynamicLink = "https://share-links.example/?sharedChatId=$productId"
        Firebase.dynamicLinks.shortLinkAsync {
            setLink(Uri.parse(dynamicLink))
            setDomainUriPrefix("https://share-links.example")
            androidParameters("com.example.app") {
                build()
            }
            socialMetaTagParameters {
                setTitle(getString(quadalin.storyreader.R.string.smm_shared_chat_title))
                setDescription(getString(quadalin.storyreader.R.string.smm_shared_chat_description))
            }
        }.addOnSuccessListener { result ->
            val link: Uri? = result.shortLink
            shareText(link.toString())
            // Saving the link on the draft lets a later click reshare it through the early return,
            // with no new link request.
            updateDraftChat(draftChat.copy(deepLink = link.toString()))
            logEvent(
                AppComponent.instance.store(),
                AnalyticsEvent.DEEP_LINK_CREATED,
            )

            dismiss()
        }.addOnFailureListener {
            AppLog.logThrowable(it)
        }.addOnCompleteListener {
            loading.value = false
        }
    }

    /**
     * loading is cleared before either branch. On success the draft records productId, which is
     * what a later shareChat relies on to skip this write, and then onSuccess runs; on failure the
     * exception message goes to the error view.
     */
    private fun saveSharedChat(productId: String, product: SharedChatProduct, onSuccess: () -> Unit) {
        val hashMap = product.toInsertHashMap()
        loading.value = true
        firestore.collection("shared-chats").document(productId)
                .set(hashMap)
                .addOnCompleteListener {
                    loading.value = false
                    if (it.isSuccessful) {
                        updateDraftChat(draftChat.copy(productId = productId))
                        onSuccess.invoke()
                    } else {
                        error.value = it.exception?.message
                    }
                }
    }

    private fun shareChat(product: SharedChatProduct) {
        // A draft already marked shared reuses its stored productId, so no second Firestore
        // document is written for it.
        if (draftChat.isShared) {
            draftChat.productId!!.also {
                createShareLink(it)
            }
        } else {
            // The same 20-character id serves as the document id and as the link parameter, and it
            // is saved on the draft only after the write succeeds.
            randomAlphanumeric(20).also {
                saveSharedChat(it, product) {
                    createShareLink(it)
                }
            }
        }
    }

    private fun updateDraftChat(chat: DraftChat) {
        // Must run before the field is reassigned, because updateDraft is given the previous
        // value as its first argument.
        AppComponent.instance.api().updateDraft(draftChat, chat)
        draftChat = chat
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the "draftId" argument set by the secondary constructor; without it
        // requireArguments or !! throws.
        draftChat = DraftChatRepository.getDraftChatById(requireArguments().getString("draftId")!!)
            ?: throw IllegalAccessException("Draft chat is not found")
        setStyle(
            STYLE_NORMAL,
            quadalin.storyreader.R.style.AppTheme_BottomSheetDialog_Transparent_Theme,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentShareChatBottomSheetBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this@ShareChatBottomSheet.context),
                quadalin.storyreader.R.layout.fragment_share_chat_bottom_sheet,
                null,
                false
            )

        // Built once per view creation from the draft as loaded; the whole chat is serialized to
        // JSON with Gson for the stored document.
        val product = SharedChatProduct(
            id = draftChat.id,
            avatarUrl = draftChat.chat.imageUrl,
            firstName = draftChat.chat.name,
            name = draftChat.name,
            description = draftChat.description,
            json = Gson().toJson(draftChat.chat)
        )
        binding.buttonShare.setOnClickListener {
            logEvent(
                AppComponent.instance.store(),
                AnalyticsEvent.SHARE_CHAT_CLICK,
            )
            shareChat(product)
        }

        // Observed with the fragment as lifecycle owner, so updates stop when the sheet is
        // destroyed.
        error.observe(this) {
            with(binding.errorMessageView) {
                if (!it.isNullOrEmpty()) show() else hide()
            }
            binding.errorMessageView.text = it
        }

        // For true or false exactly one of the progress view and the button is shown; a null value
        // would hide both.
        loading.observe(this) {
            if (it == true) binding.progressView.show() else binding.progressView.hide()
            if (it == false) binding.buttonShare.show() else binding.buttonShare.hide()
        }
        return binding.root
    }
}
