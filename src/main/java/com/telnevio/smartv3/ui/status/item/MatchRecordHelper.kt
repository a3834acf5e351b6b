/*
 * Maps match types and match-log event codes to resources, falling back to the type-0 or generic
 * event resource for any unknown code. It also stacks detail screens over MainActivity's
 * main_container.
 */
package com.telnevio.smartv3.ui.status.item

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.entity.MatchRecord

/** The list icon of a record's match type (types 0 to 3; any other shows as type 0). */
fun getMatchTypeImage(context: Context, record: MatchRecord): Int = when (record.mType) {
    // Only 1, 2 and 3 have their own icon, so negative or larger types share type 0's.
    1 -> R.drawable.match_type_1
    2 -> R.drawable.match_type_2
    3 -> R.drawable.match_type_3
    else -> R.drawable.match_type_0
}

/** The colour of a record's match type, as [getMatchTypeImage] picks its icon. */
fun getMatchTypeColor(context: Context, record: MatchRecord): Int = ContextCompat.getColor(
    context, when (record.mType) {
        1 -> R.color.match_type_color_1
        2 -> R.color.match_type_color_2
        3 -> R.color.match_type_color_3
        else -> R.color.match_type_color_0
    }
)

/** The large icon of a record's match type, at the top of its detail screens. */
fun getTopMatchTypeImage(context: Context, record: MatchRecord): Int = when (record.mType) {
    1 -> R.drawable.match_top_type_1
    2 -> R.drawable.match_top_type_2
    3 -> R.drawable.match_top_type_3
    else -> R.drawable.match_top_type_0
}

/** The name (string resource) of a match event type. */
fun getMatchLogTypeName(context: Context, type: Int): Int = when (type) {
    // Codes 0 to 8 each have their own name; any other code, negatives included, reads as a
    // generic event.
    0 -> R.string.match_log_start
    1 -> R.string.match_log_end
    2 -> R.string.match_log_period_end
    3 -> R.string.match_log_pause
    4 -> R.string.match_log_substitution
    5 -> R.string.match_log_goal
    6 -> R.string.match_log_yellow_card
    7 -> R.string.match_log_red_card
    8 -> R.string.match_log_cancel
    else -> R.string.match_log_event
}

/**
 * Shows [fragment] over what MainActivity's container holds, which keeps its state (a list keeps
 * its rows and scroll position) and is paused while covered; Back removes [fragment] and resumes
 * the one underneath.
 */
fun AppCompatActivity.loadFragmentToMain(fragment: Fragment) {
    // The covered fragment is looked up before the transaction. When the container is empty this
    // is null, and nothing is capped.
    val covered = supportFragmentManager.findFragmentById(R.id.main_container)
    // Capping the covered fragment at STARTED pauses it while keeping its view. Popping the back
    // stack entry undoes both the add and the cap, so the covered fragment resumes.
    supportFragmentManager.beginTransaction()
        .add(R.id.main_container, fragment)
        .apply { covered?.let { setMaxLifecycle(it, Lifecycle.State.STARTED) } }
        .addToBackStack(null)
        .commit()
}
