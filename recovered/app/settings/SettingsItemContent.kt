/*
 * Lays out a settings column through the composer given as the first argument of invoke. The
 * column holds a toggle row, a divider, a title row, a divider, a clickable full-width box with a
 * string-resource label, and a final divider. The five constructor values are kept in fields and
 * read only inside invoke. The column and the box follow the same order of composer calls: p, then
 * t or A chosen by l, then the policy, local map, key hash and modifier setters, then the
 * children, then G.
 */
package app.settings

import A0.G_2
import C0.C_2
import C0.g_2
import C0.q_2
import C2.r_2
import D.a_2
import N.v1_2
import Q.i_2
import Q.q0_2
import adapters.CallbackAdapter
import androidx.compose.foundation.layout.FillElement
import com.ixvadex.abc.features.settings.CopyVersionAction
import com.ixvadex.abc.features.settings.ReloadAction
import ke.y_2
import kotlin.jvm.internal.Lambda
import toggle.ToggleHandler
import ye.l_2
import ye.p_2

class SettingsItemContent(
    checked: Boolean,
    onCheckedChange: ToggleHandler,
    title: String,
    version: CopyVersionAction,
    onClick: ReloadAction
) : Lambda<Any?>(2), p_2<Any?, Any?, Any?> {
   @JvmField val checked: Boolean = checked
   @JvmField val onCheckedChange: l_2<Boolean, y_2> = onCheckedChange
   @JvmField val title: String = title
   @JvmField val item: l_2<String, y_2> = version
   @JvmField val onClick: ye.a_2<y_2> = onClick

   override fun invoke(o: Any?, o1: Any?): Any? {
      val composer: i_2 = o as i_2
      // The body is replaced by composer.v() only when the second argument masked with 0xb equals
      // 2 and composer.q() is true. For example, 2 and 0xb is 2, which takes that path, while 3
      // and 0xb is 3, which does not.
      if (((o1 as Number).toInt() and 0xb) == 2 && composer.q()) {
         composer.v()
      } else {
         val modifierCompanion: d0.f_2.a_2 = d0.f_2.a_2.a
         val fillWidth: FillElement = androidx.compose.foundation.layout.g_2.a
         val arrangement: a_2.i = a_2.a
         // Column node holding the rows
         val columnPolicy: D.o_2 = D.m_2.a(d0.a_2.a_3.l, composer, 0)
         val columnKeyHash: Int = composer.D()
         val columnLocalMap: q0_2 = composer.y()
         val columnModifier: d0.f_2 = d0.e_2.c(composer, fillWidth)
         val constructor: C_2.a = g_2.a_2.b_5
         // The node is built only when composer.s() is a Q.d_2; otherwise N3.d_2.D() runs and a
         // NullPointerException is thrown before the column starts.
         if (composer.s() !is Q.d_2<*>) {
            N3.d_2.D()
            throw NullPointerException()
         }
         composer.p()
         // composer.l() decides between passing the constructor to composer.t and calling
         // composer.A; the setters below run on either path.
         if (composer.l()) {
            composer.t(constructor)
         } else {
            composer.A()
         }

         val setMeasurePolicy: g_2.a_2.b = g_2.a_2.e
         N3.d_2.F(composer, columnPolicy, setMeasurePolicy)
         val setLocalMap: g_2.a_2.d = g_2.a_2.d_4
         N3.d_2.F(composer, columnLocalMap, setLocalMap)
         val setKeyHash: g_2.a_2.a = g_2.a_2.f
         // r_2.k is skipped when l() is false and composer.f() already returns columnKeyHash.
         if (composer.l() || composer.f() != columnKeyHash) {
            r_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash)
         }

         val setModifier: g_2.a_2.c = g_2.a_2.c_4
         N3.d_2.F(composer, columnModifier, setModifier)
         // I(310556932) and B() bracket the adapter lookup. A new CallbackAdapter is built and
         // passed to composer.C only when H reports a changed handler or f() returns i_2.a_2.a;
         // otherwise the instance from f() is reused.
         composer.I(310556932)
         val checkedChange: l_2<Boolean, y_2> = onCheckedChange
         val changed: Boolean = composer.H(checkedChange)
         var remembered: Any? = composer.f()
         if (changed || remembered == i_2.a_2.a) {
            remembered = CallbackAdapter(2, checkedChange as ToggleHandler)
            composer.C(remembered)
         }
         @Suppress("UNCHECKED_CAST")
         val toggle: l_2<Boolean, y_2> = remembered as l_2<Boolean, y_2>
         composer.B()
         // The same 64f value and fillWidth go into g_2.c for all three rows, so their modifiers
         // are built from identical inputs.
         val rowHeight = 64f
         val toggleModifier: d0.f_2 = androidx.compose.foundation.layout.g_2.c(fillWidth, rowHeight)
         SettingsScreenKt.ToggleRow(checked, toggle, toggleModifier, composer, 384)
         N.q0_2.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)
         val titleModifier: d0.f_2 = androidx.compose.foundation.layout.g_2.c(fillWidth, rowHeight)
         // This cast holds because item is assigned from the version constructor parameter, which
         // is typed CopyVersionAction.
         val versionAction: CopyVersionAction = item as CopyVersionAction
         SettingsScreenKt.PushSwitchRow(title, versionAction, titleModifier, composer, 384)
         N.q0_2.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)
         // String resource 2131952045 is read here for the clickable modifier and read again below
         // for the visible label, so both show the same text.
         val buttonModifier: d0.f_2 = androidx.compose.foundation.d_2.b(
            androidx.compose.foundation.layout.g_2.c(fillWidth, rowHeight),
            q_2.o(2131952045, composer),
            this.onClick,
            5
         )
         // Box node wrapping the clickable label
         val boxPolicy: G_2 = D.e_2.e(d0.a_2.a_3.a, false)
         val boxKeyHash: Int = composer.D()
         val boxLocalMap: q0_2 = composer.y()
         val boxModifier: d0.f_2 = d0.e_2.c(composer, buttonModifier)
         if (composer.s() !is Q.d_2<*>) {
            N3.d_2.D()
            throw NullPointerException()
         }
         composer.p()
         if (composer.l()) {
            composer.t(constructor)
         } else {
            composer.A()
         }

         // The box repeats the column's setter order with its own policy, local map, key hash and
         // modifier, reusing setMeasurePolicy, setLocalMap, setKeyHash and the column's
         // constructor.
         N3.d_2.F(composer, boxPolicy, setMeasurePolicy)
         N3.d_2.F(composer, boxLocalMap, setLocalMap)
         if (composer.l() || composer.f() != boxKeyHash) {
            r_2.k(boxKeyHash, composer, boxKeyHash, setKeyHash)
         }

         N3.d_2.F(composer, boxModifier, setModifier)
         val boxScope: androidx.compose.foundation.layout.b_2 = androidx.compose.foundation.layout.b_2.a
         val label: String = q_2.o(2131952045, composer)
         val labelModifier: d0.f_2 = boxScope.b(modifierCompanion, d0.a_2.a_3.d).h(fillWidth)
         // 12f goes in the second and fourth positions, between 24f and 8f.
         val verticalPadding = 12f
         v1_2.b(
            label,
            androidx.compose.foundation.layout.f_2.d(labelModifier, 24f, verticalPadding, 8f, verticalPadding),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
         )
         // This G() ends the box, so the divider after it belongs to the column, which the second
         // G() ends.
         composer.G()
         N.q0_2.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)
         composer.G()
      }

      // Both branches return y_2.a.
      return y_2.a
   }
}
