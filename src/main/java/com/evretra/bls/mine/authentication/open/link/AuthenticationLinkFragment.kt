/*
 * Runs the authenticator setup step that shows the secret key and QR image, lets the user copy the
 * key and then moves on to code entry. Both values come from AuthenticationOpenViewModel, which is
 * shared across the activity. Whatever another screen of that activity posts to
 * authenticationGoogle is therefore drawn here once the view exists.
 */
package com.evretra.bls.mine.authentication.open.link

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evretra.bls.mine.R
import com.evretra.bls.mine.authentication.bean.AuthenticationType
import com.evretra.bls.mine.authentication.open.AuthenticationOpenViewModel
import com.evretra.bls.mine.databinding.MineFragmentTwoFactorAuthenticationLinkFbBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil

class AuthenticationLinkFragment : BaseLazyBindingFragment<MineFragmentTwoFactorAuthenticationLinkFbBinding>() {

   /**
    * Scoped to the activity, so this is the same instance the start and success fragments of that
    * activity see.
    */
   private val viewModel by activityViewModels<AuthenticationOpenViewModel>()


   override fun onLazyLoad() {}

   override fun initView() {
      // With no attached activity no observer is registered, so the key text and QR image stay
      // empty.
      activity?.let { activity ->
         viewModel.run {
            // The fragment's view is the lifecycle owner, so this observer stays registered until the
            // view is destroyed.
            authenticationGoogle.observe(viewLifecycleOwner) { google ->
               binding.tvKey.text = google.secret
               // The QR code arrives as a Base64-encoded image
               val byteArray = Base64.decode(google.qrCode, Base64.DEFAULT)
               val bitmap: Bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
               binding.ivQrNum.setImageBitmap(bitmap)

            }
         }
      }
   }

   override fun initListener() {

      binding.ivClose.setOnClickListener {
         activity?.finish()
      }

      binding.tvNext.setOnClickListener {
         // The action_type argument carries AuthenticationType.BIND to the destination reached by
         // action_link_to_code.
         findNavController().navigate(R.id.action_link_to_code, Bundle().apply {
            putInt("action_type", AuthenticationType.BIND)
         })
      }

      binding.llKey.setOnClickListener {
         // Copies whatever tvKey currently shows, which is the most recent secret the observer
         // wrote.
         ClipboardUtils.copyText(context, binding.tvKey.text)
         ToastUtil.show(R.string.mine_two_factor_copy_secret_key.getString())
      }
   }

   /**
    * No presenter is used here, because data arrives through the shared view model instead.
    */
   override fun attachPresenter(): IBasePresenter? {
      return null
   }
}
