package app.list

import android.os.CountDownTimer

// Current Unix time in seconds, shifted by the given number of minutes.
fun nowPlusMinutes(minOffset: Long = 0): Long {
  return System.currentTimeMillis() / 1000 + minOffset * 60
}

fun createCountdownTimer(secFinish: Long, onFinish: () -> Unit): CountDownTimer {
  // This ticks every second, but only onFinish acts. For example, secFinish 90 gives a 90000 ms
  // countdown.
  return object : CountDownTimer(secFinish * 1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
      onFinish.invoke()
    }
  }
}
