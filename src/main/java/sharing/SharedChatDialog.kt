/*
 * Shows a shared story in a bottom sheet bound to the given product. The primary action hands the
 * product to onInstall and then closes the sheet; the secondary action only closes it.
 */
package sharing

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.SharedChatItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import quadalin.lovechat.model.entity.SharedChatProduct
import quadalin.storyreader.R

/**
 * The sheet a shared-story link opens: the story's card, install (primary) or close (secondary).
 */
object SharedChatDialog {
    fun show(activity: Activity, product: SharedChatProduct, onInstall: (SharedChatProduct) -> Unit) {
        val dialog = BottomSheetDialog(activity)
        val binding = DataBindingUtil.inflate<SharedChatItemBinding>(
            LayoutInflater.from(activity), R.layout.fragment_shared_chat_install_bottom_sheet, null, false
        )
        binding.setProduct(product)
        binding.setOnPrimaryClick {
            onInstall(product)
            dialog.dismiss()
        }
        binding.setOnSecondaryClick { dialog.dismiss() }
        // Applies the product and the click handlers to the views right away, so the sheet has its
        // content before it is shown.
        binding.executePendingBindings()
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
