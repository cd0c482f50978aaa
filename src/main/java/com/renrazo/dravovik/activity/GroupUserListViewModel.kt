/*
 * Empty view model that supplies the member list screen's BaseViewModel.
 */
package com.renrazo.dravovik.activity

import com.renrazo.base.arch.BaseViewModel

class GroupUserListViewModel : BaseViewModel() {
}
