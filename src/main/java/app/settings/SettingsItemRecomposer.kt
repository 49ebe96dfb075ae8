/*
 * Stores the five settings values plus a flags int. When invoked with a composer, it calls
 * SettingsScreenKt.SettingsScaffold with them again.
 */
package app.settings

import Q.i_2
import Q.r_2
import com.ixvadex.abc.features.settings.CopyVersionAction
import com.ixvadex.abc.features.settings.ReloadAction
import ke.y_2
import kotlin.jvm.internal.Lambda
import toggle.ToggleHandler
import ye.l_2
import ye.p_2

class SettingsItemRecomposer(
    checked: Boolean,
    onCheckedChange: ToggleHandler,
    title: String,
    version: CopyVersionAction,
    onClick: ReloadAction,
    changedFlags: Int
) : Lambda<Any?>(2), p_2<Any?, Any?, Any?> {
   @JvmField val checked: Boolean = checked
   @JvmField val onCheckedChange: l_2<Boolean, y_2> = onCheckedChange
   @JvmField val title: String = title
   @JvmField val item: l_2<String, y_2> = version
   @JvmField val onClick: ye.a_2<y_2> = onClick
   @JvmField val changedFlags: Int = changedFlags

   override fun invoke(o: Any?, o1: Any?): Any? {
      val composer: i_2 = o as i_2
      (o1 as Number).toInt()
      // The incoming second argument is converted but unused. The stored changedFlags, with bit 1
      // forced on, goes through r_2.c; for example, 4 becomes 5 and 5 stays 5.
      val flags: Int = r_2.c(changedFlags or 1)
      // The casts back hold because each field is assigned from a constructor parameter of that
      // type.
      SettingsScreenKt.SettingsScaffold(
         checked,
         onCheckedChange as ToggleHandler,
         title,
         item as CopyVersionAction,
         onClick as ReloadAction,
         composer,
         flags
      )
      return y_2.a
   }
}
