/*
 * Holds the state of one poll and keeps it in step with JSON from the server, writing each value
 * only when that key is present. applyPollUpdatedEvent and applyVoteEvent check that the event's
 * poll id matches this poll, then both pass the event data to updateFromJson. The poll-update path
 * drops an event whose newest timestamp is older than the local state. The vote path instead
 * compares a ts value per option. toJson writes the state back under the keys updateFromJson
 * reads, plus id and message_id.
 */
package poll

import android.support.v4.media.session.a_2
import app.AppContext
import app.auth.ApplicationConfig
import app.vote.PollManager
import app.vote.UpdatedVoteCount
import logging.ChatLogger
import kotlin.math.max
import x5.n_2
import x5.t_2
import x5.u_2

class Poll(
    val context: AppContext,
    pollManager: PollManager,
    val pollId: Long,
    val messageId: Long,
    var title: String,
    var data: PollData?,
    var voterCount: Long,
    var options: List<PollOption>,
    var createdBy: String,
    var allowUserSuggestion: Boolean,
    var allowMultipleVotes: Boolean,
    var createdAt: Long,
    var updatedAt: Long,
    var closeAt: Long,
    _status: PollStatus,
    var votedPollOptionIds: List<Long>,
) {
    /**
     * Starts from _status; the private setter means only updateFromJson changes it later.
     */
    var status = _status
        private set

    /**
     * Partial update: each field keeps its current value when its lookup for the key returns null,
     * so a payload with only some keys leaves the others untouched.
     */
    fun updateFromJson(json: t_2) {
        val newTitle = a_2.P("title", json)
        newTitle?.let {
            title = it
        }

        val dataElem = json.n("data")
        dataElem?.let {
            // data is replaced only when the element is an object that has a non-null text, so
            // this method can never clear data back to null.
            val pollData = if (it is t_2) {
                val text = a_2.P("text", it.f())
                if (text != null) {
                    PollData(text)
                } else {
                    null
                }
            } else {
                null
            }

            if (pollData != null) {
                data = pollData
            }
        }

        val newVoterCount = a_2.N("voter_count", json)?.toLong()
        newVoterCount?.let {
            voterCount = it
        }

        val optionsJsonArray = a_2.I("options", json)
        // The whole options list is replaced rather than merged, and array elements that are not
        // t_2 objects are skipped.
        optionsJsonArray?.let { optionsJsonArrayNotNull ->
            val optionList = optionsJsonArrayNotNull.a
                .filterIsInstance<t_2>()
                .map {
                    // Every rebuilt option gets the current user id from the application config;
                    // the cast throws if the config is not an ApplicationConfig.
                    val option = it.f()
                    PollOption(
                        pollId = a_2.M(option, "poll_id", -1),
                        id = a_2.M(option, "id", -1),
                        text = a_2.O("text", "POLL_OPTION_DEFAULT_TEXT", option),
                        createdBy = a_2.P("created_by", option),
                        createdAt = a_2.M(option, "created_at", -1),
                        voteCount = a_2.M(option, "vote_count", -1),
                        updatedAt = a_2.M(option, "updated_at", -1),
                        ts = a_2.M(option, "ts", -1),
                        currentUserId = (context.applicationConfig as ApplicationConfig).currentUserId()
                    )
                }
            options = optionList
        }

        val newCreatedBy = a_2.P("created_by", json)
        newCreatedBy?.let {
            createdBy = it
        }

        val newAllowUserSuggestion = a_2.D("allow_user_suggestion", json)
        newAllowUserSuggestion?.let {
            allowUserSuggestion = it
        }

        val newAllowMultipleVotes = a_2.D("allow_multiple_votes", json)
        newAllowMultipleVotes?.let {
            allowMultipleVotes = it
        }

        val newCreatedAt = a_2.N("created_at", json)?.toLong()
        newCreatedAt?.let {
            createdAt = it
        }

        val newUpdatedAt = a_2.N("updated_at", json)?.toLong()
        newUpdatedAt?.let {
            updatedAt = it
        }

        val newCloseAt = a_2.N("close_at", json)?.toLong()
        newCloseAt?.let {
            closeAt = it
        }

        val newStatus = a_2.P("status", json)
        newStatus?.let {
            // An unrecognised status string makes parse return null, and the old status is kept.
            val pollStatus = PollStatus.parse(it)
            if (pollStatus != null) {
                status = pollStatus
            }
        }

        // Taken as sent; applyPollUpdatedEvent later trims it to ids that still exist.
        val newVotedPollOptionIds = a_2.z("voted_option_ids", json)
        newVotedPollOptionIds?.let {
            votedPollOptionIds = it
        }
    }

    /**
     * Returns true when the event was applied and false when it was ignored for a different poll
     * id or an older timestamp.
     */
    fun applyPollUpdatedEvent(event: PollEvent): Boolean {
        // 验证是不是pollId是不是一样的
        if (this.pollId != event.pollId) {
            ChatLogger.warning("current poll id is ${this.pollId} but tried to apply PEDI with poll id ${event.pollId}")
            return false
        }

        // Throws ClassCastException if the event data is not a t_2 object.
        val data = event.data as t_2

        val eventUpdatedAt = a_2.M(data, "updated_at", -1)
        // A missing options array gives an empty list, so only updated_at speaks for the event in
        // the comparison.
        val eventOptions = a_2.I("options", data)
            ?.filterIsInstance<t_2>()
            ?.map { obj ->
                val option = obj.f()
                PollOption(
                    pollId = a_2.M(option, "poll_id", -1),
                    id = a_2.M(option, "id", -1),
                    text = a_2.O("text", "POLL_OPTION_DEFAULT_TEXT", option),
                    createdBy = a_2.P("created_by", option),
                    createdAt = a_2.M(option, "created_at", -1),
                    voteCount = a_2.M(option, "vote_count", -1),
                    updatedAt = a_2.M(option, "updated_at", -1),
                    ts = a_2.M(option, "ts", -1),
                    currentUserId = (context.applicationConfig as ApplicationConfig).currentUserId()
                )
            } ?: emptyList()

        fun onUpdateTsTooOld(): Boolean {
            ChatLogger.info("current poll's updated at(${this.updatedAt}) is bigger than event's updated at($data).")
            return false
        }

        // Ignore the event when the current state (poll or any option) is newer than it
        if (max(this.updatedAt, this.options.maxByOrNull { it.updatedAt }?.updatedAt ?: -1) > max(eventUpdatedAt, eventOptions.maxByOrNull { it.updatedAt }?.updatedAt ?: -1)) {
            // Local 100 with options up to 120 gives 120. An event at 110 with options up to 115
            // gives 115. Since 120 > 115 it is ignored. Equal values pass, and -1 stands in for an
            // empty list.
            return onUpdateTsTooOld()
        }

        // Only after the timestamp check do the event's values overwrite this poll.
        updateFromJson(data)

        // Keep only the voted option ids that still exist
        val optionIds = options.map { it.id }.toSet()
        // Order is kept and duplicates are removed: voted [3, 5, 5] with option ids {3, 4} becomes
        // [3].
        val currentVotedOptionIds = votedPollOptionIds.toSet().intersect(optionIds)
        votedPollOptionIds = currentVotedOptionIds.toList()

        return true
    }

    /**
     * Always returns true once the poll id matches, even if no option count changed.
     */
    fun applyVoteEvent(event: PollEvent): Boolean {
        // 验证是不是pollId是不是一样的
        if (this.pollId != event.pollId) {
            ChatLogger.warning("current poll id is ${this.pollId} but tried to apply VOTE with poll id ${event.pollId}")
            return false
        }

        val data = event.data as t_2
        for (option in this.options) {
            val eventTs = a_2.M(data, "ts", -1)
            val eventPollId = event.pollId

            fun onInvalidTs() {
                ChatLogger.warning("malformed data from server:$data")
            }

            // A ts of -1 is logged as malformed, and every option is skipped.
            if (eventPollId != -1L && eventTs != -1L) {
                // An option whose ts is newer than the event keeps its count; equal ts still
                // applies.
                if (option.ts > eventTs) {
                    continue
                }
            } else {
                onInvalidTs()
                continue
            }

            val updatedVoteCounts = a_2.I("updated_vote_counts", data) ?: emptyList()
            // Entries that are not objects are dropped, while entries with -1 ids or counts are
            // only logged and kept.
            val transformedList: List<UpdatedVoteCount> = updatedVoteCounts.mapNotNull {
                val jsonObject = it as? t_2
                if (jsonObject != null) {
                    val optionId = a_2.M(jsonObject, "option_id", -1)
                    if (optionId == -1L) {
                        ChatLogger.error("optionId is invalid. jsonObject=$jsonObject")
                    }
                    val voteCount = a_2.M(jsonObject, "vote_count", -1)
                    if (voteCount == -1L) {
                        ChatLogger.error("voteCount is invalid. jsonObject=$jsonObject")
                    }
                    UpdatedVoteCount(optionId, voteCount)
                } else {
                    ChatLogger.error("jsonObject is null")
                    null
                }
            }

            // Options with no matching entry keep both their count and their ts.
            val curUpdatedVoteCount = transformedList.firstOrNull { it.optionId == option.id }
            if (curUpdatedVoteCount != null) {
                option.voteCount = curUpdatedVoteCount.voteCount
                option.ts = eventTs
            }
        }

        // If the data also has an options array, updateFromJson replaces the list just adjusted
        // above.
        updateFromJson(data)

        return true
    }

    /**
     * Uses the keys updateFromJson reads, so its output can be fed back in; id and message_id are
     * extra.
     */
    fun toJson(): t_2 {
        val json = t_2()
        json.l("id", pollId)
        json.l("message_id", messageId)
        json.m("title", title)
        json.j("data", data?.let {
            val obj = t_2()
            obj.m("text", it.text)
            obj
        })
        json.l("voter_count", voterCount)
        val optionsJsonArray = n_2()
        options.forEach { optionsJsonArray.a.add(it.toJson()) }
        json.j("options", optionsJsonArray)
        json.m("created_by", createdBy)
        json.k("allow_user_suggestion", allowUserSuggestion)
        json.k("allow_multiple_votes", allowMultipleVotes)
        json.l("created_at", createdAt)
        json.l("updated_at", updatedAt)
        json.l("close_at", closeAt)
        json.m("status", status.value)
        val votedPollOptionIdsJsonArray = n_2()
        votedPollOptionIds.forEach { votedPollOptionIdsJsonArray.a.add(u_2(it)) }
        json.j("voted_option_ids", votedPollOptionIdsJsonArray)
        return json
    }

    /**
     * Identity rests only on pollId and messageId, so polls with different titles, votes or status
     * are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Poll

        if (pollId != other.pollId) return false
        return messageId == other.messageId
    }

    /**
     * Uses the same two fields as equals, so the hash does not change as mutable fields are
     * updated.
     */
    override fun hashCode(): Int {
        var result = pollId.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Poll(id=$pollId, messageId=$messageId, title='$title', data=$data, voterCount=$voterCount, options=$options, createdBy=$createdBy, allowUserSuggestion=$allowUserSuggestion, allowMultipleVotes=$allowMultipleVotes, createdAt=$createdAt, updatedAt=$updatedAt, closeAt=$closeAt, status=$status, votedPollOptionIds=$votedPollOptionIds)"
    }
}
