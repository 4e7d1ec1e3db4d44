/*
 * Reacts to a click on an attachment row of a FileAttachView. Action 0 treats the row's tag as a
 * server file, reports its file number to any listener, removes the row and decrements
 * serverFileCount. Other actions drop the File in otherFiles that equals the row's tag, remove its
 * row, and report the remaining list.
 */
package app.attach.task;

import android.view.View;

import com.rendania.partners.http.json.JSFile;
import com.rendania.partners.photo.FileAttachView;

import java.io.File;
import java.util.Iterator;

public final class AttachItemClickListener implements View.OnClickListener
{
	public final int action;
	public final FileAttachView attachView;
	public final View itemView;

	public AttachItemClickListener(FileAttachView attachView, View itemView, int action)
	{
		this.action = action;
		this.attachView = attachView;
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View view)
	{
		FileAttachView owner = attachView;
		switch (action)
		{
			case 0:
				if (owner.listener != null)
					owner.listener.onFileRemoved(((JSFile) itemView.getTag()).getFile_no());
				owner.listLayout.removeView(itemView);
				owner.serverFileCount--;
				owner.updateSummary(false);
				break;

			default:
				File file;
				Iterator iterator = owner.otherFiles.iterator();
				do
				{
					if (!iterator.hasNext())
						break;
					file = (File) iterator.next();
					if (file.equals(itemView.getTag()))
					{
						owner.otherFiles.remove(file);
						// The clicked button's tag is the row itself, as set by LoadMediaTask.
						owner.listLayout.removeView((View) view.getTag());
						break;
					}
				}
				while (true);
				if (owner.listener != null)
					owner.listener.onFilesChanged(owner.otherFiles);
				owner.updateSummary(false);
		}
	}
}
