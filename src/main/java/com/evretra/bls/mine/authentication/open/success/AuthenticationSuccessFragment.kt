/*
 * Shows the backup codes in a three-column grid, fed from the activity-scoped
 * AuthenticationOpenViewModel. The user can copy all the codes in one go or leave. Both confirm
 * and close finish the hosting activity, so this is the last screen of the flow.
 */
package com.evretra.bls.mine.authentication.open.success

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.mine.R
import com.evretra.bls.mine.authentication.open.AuthenticationOpenViewModel
import com.evretra.bls.mine.databinding.MineFragmentTwoFactorAuthenticationSuccessBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.ClipboardUtils
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.GoogleTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AuthenticationSuccessFragment : BaseLazyBindingFragment<MineFragmentTwoFactorAuthenticationSuccessBinding>() {

   /**
    * Lazy, so it is first created when initView attaches it and the same instance then holds the
    * list for later updates and copying.
    */
   private val adapter by lazy { AuthenticationBackupCodeAdapter() }

   private val viewModel by activityViewModels<AuthenticationOpenViewModel>()


   override fun onLazyLoad() {}

   override fun initView() {
      binding.rv.adapter = adapter
      binding.rv.layoutManager = GridLayoutManager(requireContext(),3)
   }

   override fun initListener() {
      viewModel.run {
         // Each emission replaces the grid's whole data set with a mutable copy of the emitted
         // list.
         authenticationBackupCodeList.observe(this@AuthenticationSuccessFragment) {
            adapter.setNewInstance(it.toMutableList())
         }
      }

      binding.llCopyCode.setOnClickListener {
         // Each code is followed by two spaces, so ["a","b"] copies "a  b  " with trailing spaces,
         // and an empty grid copies an empty string.
         var txt = ""
         adapter.data.forEach {
            txt += "$it  "
         }
         ClipboardUtils.copyText(requireContext(), txt)
         ToastUtil.show(R.string.mine_two_factor_copy_all_backup_code.getString())
      }
      binding.tvConfirm.setOnClickListener {
         activity?.finish()
      }

      binding.ivClose.setOnClickListener {
         activity?.finish()
      }
   }

   override fun attachPresenter(): IBasePresenter? {
      return null
   }

   /**
    * Binds each backup code string into the tv_backup_code view of one mine_item_backup_code cell.
    */
   class AuthenticationBackupCodeAdapter : BaseQuickAdapter<String, BaseViewHolder> (R.layout.mine_item_backup_code){
      override fun convert(holder: BaseViewHolder, item: String) {
         holder.getView<GoogleTextView>(R.id.tv_backup_code).text = item
      }

   }
}
