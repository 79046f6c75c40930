package quadalin.lovechat.feature.add

import app.list.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import chatinfo.ChatInfo
import app.chat.items.StudioIncomingMessageItem
import app.chat.items.StudioOutgoingMessageItem
import app.chat.items.StudioSystemMessageItem
import app.analytics2.AppConfig
import app.ext.now
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import ids.IdGenerator
import kotlinx.coroutines.launch
import app.list.findById
import app.list.replaceAt
import livedata.ext.allEqualTo
import livedata.ext.asLiveData
import livedata.ext.combineLatest
import livedata.ext.liveDataOf
import model.IndexedMessage
import moderation.ProfanityFilter
import app.chatcache.UserPreferences
import repository.DraftChatSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.db.room.AppDatabase
import quadalin.lovechat.db.room.entity.ChatMessage
import quadalin.lovechat.db.room.entity.ChatMessageType
import quadalin.lovechat.model.entity.Avatar
import quadalin.lovechat.model.entity.ChatJsonFormat
import quadalin.lovechat.model.entity.DraftChat
import quadalin.lovechat.model.entity.DraftStatus
import quadalin.lovechat.model.entity.toJsonDomain
import quadalin.lovechat.model.entity.toRoomDomain
import quadalin.storyreader.R
import app.text.TextResource
import quadalin.arch.mvvm.MvvmViewModel

/**
 * ViewModel for chat creation screen.
 *
 * ## Architecture
 *
 * Uses LiveData with Transformations for reactive state management.
 * All UI state is exposed as LiveData.
 *
 * ## Draft Management
 *
 * Drafts are read from UserPreferences.draftChatList and written through draftChatRepository.
 *
 * ## Publishing Flow
 *
 * 1. Validate minimum messages (minMessages from config)
 * 2. Validate required fields (name, description, title)
 * 3. Validate image selection
 * 4. Validate profanity in messages
 * 5. Convert Room entities to JSON format
 * 6. Add/update draft with READY_TO_PUBLISH status
 *
 * ## Message Editing
 *
 * Users can select a message to edit via selectMessage(indexMessage).
 * This fills inputText and sets inputType, then emits showEditMessage event.
 * On send, if selectedMessage is set, it replaces instead of appending.
 *
 * @param draftId Identifier of the draft being edited, or null for a new chat
 * @param appDatabase Room database
 * @param draftChatRepository Repository for draft operations
 * @param remoteConfig Remote config providing minMessages and adMessageIntervalForCreate
 */
class AddChatViewModel(
	private val draftId: String?,
	private val appDatabase: AppDatabase,
	private val draftChatRepository: DraftChatSource,
	remoteConfig: AppConfig,
	override val eventsDispatcher: EventsDispatcher<AddChatEvents>
) : MvvmViewModel(), EventDispatcherOwner<AddChatViewModel.AddChatEvents> {

	// Chat metadata fields
	val name = MutableLiveData<String?>(null)
	val description = MutableLiveData<String?>(null)
	val title = MutableLiveData<String?>(null)
	val imageUrl = MutableLiveData<String?>(null)

	val inputText = liveDataOf("")
	val inputType = liveDataOf(R.id.incoming)

	val messages = MutableLiveData<List<ChatMessage>>(listOf())
	val messagesFlow = messages.asFlow<List<ChatMessage>>()

	/**
	 * For example, three messages give "3".
	 */
	val messageCountText: LiveData<String> = messages.map { it.size.toString() }

	val hasEnoughMessages: LiveData<Boolean> = messages.map { it.size >= minMessages }
	val isMessagesEmpty: LiveData<Boolean> = messages.map { it.orEmpty().isEmpty() }
	val hasTitle: LiveData<Boolean> = title.map { !it.isNullOrEmpty() }
	/**
	 * True only when name, description and title are all present.
	 */
	val hasRequiredFields: LiveData<Boolean> = listOf(
			name.map { !it?.trim().isNullOrEmpty() },
			description.map { !it?.trim().isNullOrEmpty() },
			title.map { !it?.trim().isNullOrEmpty() }
		).allEqualTo(true)

	val selectedMessage = MutableLiveData<IndexedMessage?>(null)
	val selectedMessageLive: LiveData<IndexedMessage?> = selectedMessage.asLiveData()
	val hasSelection: LiveData<Boolean> = selectedMessage.map { it != null }
	// Names the chat-maker binding reads
	val inputTextLive get() = inputText
	val isEditing get() = hasSelection
	val isEmpty get() = isMessagesEmpty
	val avatarUrl get() = imageUrl
	val firstName get() = name
	val hasFirstName: LiveData<Boolean> = name.map { !it.isNullOrEmpty() }
	val showInput get() = hasTitle
	val isVerified get() = hasRequiredFields
	private val minMessages = remoteConfig.minMessages
	private val maxMessages = remoteConfig.adMessageIntervalForCreate

	val items: LiveData<List<ListItem<*>>> = combineLatest(
		messages,
		selectedMessage
	) { msgs, selectedItem ->
		msgs.orEmpty()
			.mapIndexed { position, message ->
				val indexed = IndexedMessage(message, position)
				// With no selection the flag is false for every row; once a message is selected it
				// is true for every row except the selected one.
				val flag = selectedItem != null && indexed != selectedItem
				when (message.messageType) {
					ChatMessageType.OUTGOING ->
						StudioOutgoingMessageItem().apply {
							setMessage(message)
							setFlag(flag)
							setAction { eventsDispatcher.dispatchEvent { showMessageOptions(indexed) } }
						}

					ChatMessageType.INCOMING ->
						StudioIncomingMessageItem().apply {
							setMessage(message)
							setFlag(flag)
							setAction { eventsDispatcher.dispatchEvent { showMessageOptions(indexed) } }
						}

					else ->
						StudioSystemMessageItem().apply {
							setMessage(message)
							setFlag(flag)
							setAction { eventsDispatcher.dispatchEvent { showMessageOptions(indexed) } }
						}
				}.apply { setPosition(position) }
			}
	}

	init {
		// Load existing draft if editing
		draftId?.let { loadDraft(it) }
	}

	/**
	 * Checks if image has been selected.
	 */
	private fun hasImageUrl(): Boolean = !imageUrl.value.isNullOrEmpty()

	/**
	 * Checks if all required fields are filled.
	 */
	private fun isRequiredFieldsFilled(): Boolean = hasRequiredFields.value ?: false

	/**
	 * Checks if minimum message count is reached.
	 */
	private fun hasMinimumMessages(): Boolean =
		(messages.value ?: emptyList()).size >= minMessages

	/**
	 * Persists chat to draft storage.
	 *
	 * @param chat Chat format to save
	 */
	private fun saveChat(chat: ChatJsonFormat) {
		// A new chat gets a fresh id, so normally nothing matches and the add branch runs.
		val id = draftId ?: IdGenerator.newId()
		// Null metadata is stored as an empty string.
		val chatName = name.value ?: ""
		val chatDesc = description.value ?: ""

		// Existing drafts come from the repository here, while loadDraft reads UserPreferences, so
		// the update path needs the draft present in both.
		val draftChat = draftChatRepository.getDrafts().value?.findById(id)
		if (draftChat != null) {
			draftChatRepository.updateDraft(
				draftChat,
				draftChat.copy(
					name = chatName,
					description = chatDesc,
					chat = chat,
					status = DraftStatus.READY_TO_PUBLISH,
					updatedAt = now()
				)
			)
		} else {
			val newDraftChat = DraftChat(
				id = id,
				name = chatName,
				description = chatDesc,
				chat = chat,
				status = DraftStatus.READY_TO_PUBLISH,
				createdAt = now(),
				updatedAt = now()
			)
			draftChatRepository.addDraft(newDraftChat)
		}
		// close is sent after either the update or the add.
		eventsDispatcher.dispatchEvent { onClose() }
	}

	private fun loadDraft(draftId: String) {
		// An unknown id leaves every field at its initial null or empty value.
		val draft = UserPreferences.draftChatList.findById(draftId) ?: return
		val chat = draft.chat
		name.value = draft.name
		description.value = draft.description
		messages.value = chat.messages.map { it.toRoomDomain() }
		title.value = chat.name
		imageUrl.value = chat.imageUrl
	}

	/**
	 * Filters messages for profanity and returns error messages.
	 *
	 * @param messages Messages to scan for profanity
	 * @return List of profane message texts (empty if all clean)
	 */
	private fun getMessageTexts(messages: List<ChatMessage>): List<String> {
		return ProfanityFilter.instance.findProfanity(messages).map { it.text }
	}

	/**
	 * Adds a new message to the chat.
	 *
	 * @param message Message to add
	 */
	private fun addMessage(message: ChatMessage) {
		// Whitespace-only text is dropped before clearInput, so the typed text stays in the field.
		if (message.text.trim().isEmpty()) return
		messages.value = (messages.value ?: emptyList()) + message
		clearInput()
	}

	/**
	 * Replaces an existing message with a new message.
	 *
	 * @param selected Message to replace
	 * @param message New message
	 */
	private fun replaceMessage(selected: IndexedMessage, message: ChatMessage) {
		// Blank text returns early, so both the input and the selection are kept for another try.
		if (message.text.trim().isEmpty()) return
		val currentList = messages.value ?: emptyList()
		messages.value = currentList.replaceAt(selected.position, message)
		clearInput()
		clearSelection()
	}

	/**
	 * Clears the input text.
	 */
	private fun clearInput() {
		inputText.value = ""
	}

	// =========================================================================
	// Public API
	// =========================================================================

	fun onDoneClicked() {
		eventsDispatcher.dispatchEvent { showMessageEditor() }
	}

	fun onCancelClicked() {
		// clearSelection also empties inputText, so cancelling discards the edited text.
		clearSelection()
	}

	/**
	 * Requests user to enter required chat metadata.
	 */
	fun requestChatInfo() {
		// Null fields are passed as "", in the order title, name, description.
		eventsDispatcher.dispatchEvent { showChatInfoEditor(ChatInfo(title.value ?: "", name.value ?: "", description.value ?: "")) }
	}

	/**
	 * Handles publish button click.
	 *
	 * Validation flow:
	 * 1. Check minimum message count
	 * 2. Check required fields (name, description, title)
	 * 3. Check image selection
	 * 4. If all validations pass, show publish dialog
	 */
	fun onPublishClicked() {
		// Checks run in order and only the first failure is reported, e.g. too few messages hides
		// missing fields.
		when {
			!hasMinimumMessages() -> {
				eventsDispatcher.dispatchEvent {
					showMessage(
						TextResource.Formatted(
							R.string.maker_min_messages,
							minMessages
						)
					)
				}
			}

			!isRequiredFieldsFilled() -> {
				// The events receiver has no requestChatInfo, so this calls the ViewModel's own
				// method, which opens the editor prefilled.
				eventsDispatcher.dispatchEvent { requestChatInfo() }
			}

			!hasImageUrl() -> {
				// A missing image leads to the same editor that the done button opens.
				eventsDispatcher.dispatchEvent { onDoneClicked() }
			}

			else -> {
				eventsDispatcher.dispatchEvent { showPublishDialog() }
			}
		}
	}

	/**
	 * Removes the given message from the message list.
	 */
	fun appendMessage(message: ChatMessage) {
		val currentList = messages.value ?: emptyList()
		// List minus removes only the first element equal to message, so of two identical messages
		// one remains.
		messages.value = currentList - message
	}

	fun clearSelection() {
		selectedMessage.value = null
		inputText.value = ""
	}

	/**
	 * Saves current state as a draft.
	 *
	 * If existingDraftId is provided, updates that draft (if not published).
	 * If existingDraftId is null, creates new draft.
	 *
	 * @param updatedDraftId Callback with the draft ID, invoked when a draft is created or changed
	 */
	fun saveDraft(existingDraftId: String?, updatedDraftId: (String) -> Unit) {
		scope.launch {
			val name = name.value
			val description = description.value
			val chatName = title.value
			val imageUrl = imageUrl.value
			val msgs = messages.value ?: emptyList()

			// An empty message list saves nothing and never invokes updatedDraftId.
			if (msgs.isEmpty()) return@launch

			val draftList = UserPreferences.draftChatList

			if (existingDraftId == null) {
				val newDraft = DraftChat(
					id = IdGenerator.newId(),
					name = name,
					description = description,
					chat = ChatJsonFormat(
						imageUrl = imageUrl ?: "",
						name = chatName ?: "",
						messages = msgs.map { it.toJsonDomain() }
					),
					createdAt = now(),
					updatedAt = now(),
					status = DraftStatus.DRAFT
				)

				draftChatRepository.addDraft(newDraft)
				updatedDraftId.invoke(newDraft.id)
			} else {
				// An unknown id ends the save silently, with no callback.
				val draft = draftList.findById(existingDraftId) ?: return@launch

				// Don't modify published drafts
				if (draft.isPublish) return@launch

				// copy keeps the existing status, so a READY_TO_PUBLISH draft keeps that status
				// while its content is updated.
				val updatedDraft = draft.copy(
					name = name,
					description = description,
					chat = ChatJsonFormat(
						imageUrl = imageUrl ?: "",
						name = chatName ?: "",
						messages = msgs.map { it.toJsonDomain() }
					),
					updatedAt = now()
				)

				// Only update if content actually changed
				val hasContentChanged = draft.chat != updatedDraft.chat ||
						draft.name != updatedDraft.name ||
						draft.description != updatedDraft.description

				// updatedAt is left out of this comparison, so re-saving unchanged content
				// neither writes nor invokes the callback.
				if (hasContentChanged) {
					draftChatRepository.updateDraft(draft, updatedDraft)
					updatedDraftId.invoke(updatedDraft.id)
				}
			}
		}
	}

	/**
	 * Sends the current message (new or edited).
	 */
	fun sendMessage() {
		val text = inputText.value ?: ""
		// Message type codes: 1 incoming, 0 outgoing, -1 otherwise
		val messageType = when (inputType.value) {
			// These codes must match the ChatMessage type values read back by isIncoming and
			// isOutgoing.
			R.id.incoming -> 1
			R.id.outgoing -> 0
			else -> -1
		}
		val message = ChatMessage(text, messageType)

		val selected = selectedMessage.value
		// A pending selection turns the send into an in-place edit at the stored index instead of
		// an append.
		if (selected != null) {
			replaceMessage(selected, message)
		} else {
			addMessage(message)
		}
	}

	/**
	 * Updates the image URL from the chosen avatar.
	 *
	 * @param avatar Chosen avatar
	 */
	fun onAvatarSelected(avatar: Avatar) {
		this.imageUrl.value = avatar.imageUrl
	}

	/**
	 * Updates chat metadata from the chat info editor.
	 *
	 * @param chat Entered title, name and description
	 */
	fun applyChatInfo(chat: ChatInfo) {
		// Trimming here keeps stored metadata free of the surrounding spaces that the
		// required-field checks ignore.
		title.value = chat.title.trim()
		name.value = chat.name.trim()
		description.value = chat.description.trim()
	}

	/**
	 * Publishes the draft after user confirmation.
	 *
	 * Performs profanity check before saving.
	 * Converts Room entities to JSON format for storage.
	 */
	fun publish() {
		// With no message list, publish does nothing and sends no event.
		val msgs = messages.value ?: return
		val errors = getMessageTexts(msgs)

		// Any flagged message blocks saving; two hits show as two lines joined by "\n".
		if (errors.isNotEmpty()) {
			eventsDispatcher.dispatchEvent { showErrors(errors.joinToString("\n")) }
			return
		}

		saveChat(
			ChatJsonFormat(
				imageUrl = imageUrl.value ?: "",
				name = title.value ?: "",
				messages = msgs.map { it.toJsonDomain() }
			)
		)
	}

	/**
	 * Handles message selection for editing.
	 *
	 * Fills input fields with selected message data and emits showEditMessage event.
	 *
	 * @param indexMessage Selected message with its index
	 */
	fun selectMessage(indexMessage: IndexedMessage) {
		selectedMessage.value = indexMessage
		inputText.value = indexMessage.message.text
		// An unrecognized message type falls back to the incoming input type.
		inputType.value = when {
			indexMessage.message.isOutgoing -> R.id.outgoing
			indexMessage.message.isIncoming -> R.id.incoming
			indexMessage.message.isSystem -> R.id.system
			else -> R.id.incoming
		}
		eventsDispatcher.dispatchEvent { showEditMessage(indexMessage) }
	}

	/**
	 * Events emitted by AddChatViewModel for UI interaction.
	 */
	interface AddChatEvents {
		/** Show publish confirmation dialog */
		fun showPublishDialog()

		/** Show chat info editor dialog */
		fun showChatInfoEditor(chat: ChatInfo)

		/** Show message fill dialog */
		fun showMessageEditor()

		/** Close the screen after the chat is saved */
		fun onClose()

		fun scrollToLastMessage()

		fun scrollToPosition(position: Int)

		/** Show message to user */
		fun showMessage(text: TextResource)

		/** Show error messages to user */
		fun showErrors(text: String)

		/** Show options for a message */
		fun showMessageOptions(message: IndexedMessage)

		/** Show edit dialog for selected message */
		fun showEditMessage(message: IndexedMessage)
	}
}
