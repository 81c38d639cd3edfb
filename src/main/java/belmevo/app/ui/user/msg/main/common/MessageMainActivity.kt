/*
 * Shows the user's messages in a list and then clears their unread state. onCreate registers one
 * row layout bound to a Message's title, time and content, and attaches the list to the recycler
 * view. It then asks the message store to load; a successful reply fills the list and only then
 * calls readAll, so the badge drops to zero once the messages are on screen.
 */
package belmevo.app.ui.user.msg.main.common

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.resource.keys.ResourceText
import belmevo.app.ui.user.UserCenterIds
import belmevo.app.ui.user.databinding.ActivityMessageItemBinding
import belmevo.app.ui.user.databinding.ActivityMessageMainBinding
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.ui.user.message.Message
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.BinderItem
import belmevo.app.uikit.binding.list.BinderItemList
import belmevo.app.uikit.widget.recycler.binder

/**
 * The message centre (the user centre's 20001): the user's messages from the message server; once
 * they are shown they are marked read.
 */
class MessageMainActivity : YQActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ResourceText.messageCenter.getTextForKey("16")
        val vb = ActivityMessageMainBinding.inflate(layoutInflater)
        setContentView(vb.root)
        val itemList = BinderItemList()
        itemList.register(UserCenterIds.activity_message_item, object : ViewModelBinding<Message, ActivityMessageItemBinding>() {
            override fun bind(binder: Binder, vm: Message, vb: ActivityMessageItemBinding) {
                vb.title.text = vm.title
                vb.time.text = vm.time
                vb.content.text = vm.content
            }
        })
        vb.recyclerView.binder(itemList, LinearLayoutManager(this))
        val store = UserComponent.getInstance().messageStore
        // A signed-out user gets no callback from load, so the list stays empty and readAll is not
        // reached; a non-zero code also leaves the list empty.
        store.load { response ->
            if (response.code == 0) {
                itemList.submitItems(response.data.map { BinderItem(UserCenterIds.activity_message_item, it) })
                store.readAll()
            }
        }
    }
}
