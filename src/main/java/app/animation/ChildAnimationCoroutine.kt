package app.animation

import android.view.View
import android.view.ViewGroup

/**
 * Lazily yields this view first and then, when it is a [ViewGroup],
 * every view below it in depth-first order.
 */
val View.selfAndDescendants: Sequence<View>
    get() {
        // Inside the sequence builder `this` is the SequenceScope, so the receiver is captured
        // first.
        val view = this
        return sequence {
            yield(view)
            if (view is ViewGroup) {
                // Children are read only as the sequence is consumed.
                yieldAll(sequence {
                    for (index in 0 until view.childCount) {
                        yieldAll(view.getChildAt(index).selfAndDescendants)
                    }
                })
            }
        }
    }
