/*
 * Shows the first screen of the two-factor setup, where the start button navigates to the link
 * step. The close icon finishes the hosting activity, which ends the whole flow rather than just
 * popping this screen.
 */
package com.evretra.bls.mine.authentication.open.start

import androidx.navigation.fragment.findNavController
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineFragmentTwoFactorAuthenticationStartBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter

class AuthenticationStartFragment : BaseLazyBindingFragment<MineFragmentTwoFactorAuthenticationStartBinding>() {
   override fun onLazyLoad() {}

   override fun initView() {}

   override fun initListener() {

      binding.tvStart.setOnClickListener {
         findNavController().navigate(R.id.action_start_to_link)
      }

      binding.ivClose.setOnClickListener {
         activity?.finish()
      }
   }

   override fun attachPresenter(): IBasePresenter? {
      return null
   }
}
