/*
 * Dialog fragment that offers to take or choose a photo; a tap on either button reports the
 * matching UpdatePhotoAction to the listener and then closes the dialog. The listener starts as a
 * no-op.
 */
package cc.moov.sharedlib.ui.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

public class UpdatePhotoDialog extends DialogFragment implements View.OnClickListener {

    public interface UpdateActionListener {
        void onUpdateAction(UpdatePhotoAction action);
    }

    /**
     * onClick in this dialog sends only TAKE_PHOTO or CHOOSE_PHOTO.
     */
    public enum UpdatePhotoAction {
        TAKE_PHOTO,
        CHOOSE_PHOTO,
        FACEBOOK_PHOTO,
    }

    private Button btnTakePhoto;
    private Button btnChoosePhoto;
    private UpdateActionListener updateActionListener = new DefaultActionListener();

    public UpdatePhotoDialog() {
        // Required empty public constructor
        setStyle(STYLE_NO_TITLE, R.style.MoovDialog);
    }

    public void setUpdateActionListener(UpdateActionListener updateActionListener) {
        this.updateActionListener = updateActionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_update_photo, container);
        getDialog().setTitle(R.string.dialog_title_update_photo);
        btnTakePhoto = ButterKnife.findById(view, R.id.btnTakePhoto);
        btnChoosePhoto = ButterKnife.findById(view, R.id.btnChoosePhoto);
        btnTakePhoto.setOnClickListener(this);
        btnChoosePhoto.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View view) {
        if (view == btnTakePhoto) {
            updateActionListener.onUpdateAction(UpdatePhotoAction.TAKE_PHOTO);
        } else if (view == btnChoosePhoto) {
            updateActionListener.onUpdateAction(UpdatePhotoAction.CHOOSE_PHOTO);
        }

        // Runs after every click, once the listener has returned.
        dismiss();
    }

    private class DefaultActionListener implements UpdateActionListener {
        @Override
        public void onUpdateAction(UpdatePhotoAction action) {
        }
    }

}
