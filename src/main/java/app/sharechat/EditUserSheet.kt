/*
 * Shows a bottom-sheet form for editing a user's two text fields. The user comes from the fragment
 * arguments set by newInstance and is used to prefill both fields. On save, validate checks the
 * form, and only on success does the listener get a UserEdited built from the field texts before
 * the sheet closes. As with the draft chat menu, a sheet restored after recreation dismisses
 * itself because its listener is gone.
 */
package app.sharechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.EditFormBinding
import quadalin.lovechat.model.entity.User
import quadalin.storyreader.R

class EditUserSheet : BottomSheetDialogFragment() {

    private var listener: EditUserListener? = null
    /**
     * Must be set through newInstance before the view is built; a missing "user" entry makes the
     * non-null cast throw.
     */
    private val user: User by lazy { arguments?.get("user") as User }

    fun newInstance(user: User): EditUserSheet {
        return EditUserSheet().apply {
            val args = Bundle().apply {
                putParcelable("user", user)
            }
            arguments = args
        }
    }

    fun setListener(listener: EditUserListener): EditUserSheet {
        return this.apply {
            this.listener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog_Transparent_Theme)
        // Callbacks are not kept across recreation, so a restored sheet is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val inflateRoot = LayoutInflater.from(context)
        val view = DataBindingUtil.inflate<ViewDataBinding?>(inflateRoot, R.layout.fragment_edit_user_bottom_sheet,container, false)
        val binding = view as EditFormBinding

        with(binding) {
            descriptionEditText.setText(user.name)
            nameEditText.setText(user.description)
            // The binding is captured so the handler reads the field texts as they are at the
            // moment of the tap.
            saveButton.setOnClickListener { onSaveClicked(binding, it) }
        }

        return binding.root
    }

    /**
     * Only descriptionEditText must be non-blank after trimming; for example "  " trims to "",
     * which sets the error and returns false, so the sheet stays open.
     */
    private fun validate(binding: EditFormBinding): Boolean {
        val user = binding.descriptionEditText.text.toString().trim()
        binding.nameEditText.text.toString().trim()
        val userError = "Не должно быть пусто"
        return if (user.isEmpty()) {
            binding.descriptionInputLayout.error = userError
            false
        } else {
            // Clearing the error removes a message left by an earlier failed save.
            binding.descriptionInputLayout.error = null
            true
        }

    }

    private fun onSaveClicked(binding: EditFormBinding, view: View) {
        if (validate(binding)) {
            // Texts are sent untrimmed, with descriptionEditText first and nameEditText second.
            listener?.onUserEdited(
                UserEdited(
                    binding.descriptionEditText.text.toString(),
                    binding.nameEditText.text.toString()
                )
            )
            dismiss()
        }
    }
}
