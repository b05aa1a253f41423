/*
 * Shows one list row per folio title from the injected library model, and redraws the whole list
 * whenever the model's folio map signals an addition or a removal while the fragment is resumed.
 */
package be.belrelio.veer2014;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import be.belrelio.veer2014.library.model.LibraryModel;
import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.signal.Signal;

import java.util.List;

import javax.inject.Inject;

/**
 * The library drawn by the app: a row with the title of each folio of the library model. While
 * shown it follows the folios that are added and removed.
 */
public class NativeLibraryFragment extends Fragment {
	@Inject
	LibraryModel _libraryModel;

	private ArrayAdapter<String> _adapter = null;

	private final Signal.Handler<List<Folio>> _foliosChangedHandler = new Signal.Handler<List<Folio>>() {
		@Override
		public void onDispatch(List<Folio> folios) {
			showFolios();
		}
	};

	public NativeLibraryFragment() {
		super();
		// Injection runs in the constructor because the framework creates fragments itself, and
		// _libraryModel must be set before onResume reads it.
		MainApplication.getApplication().getApplicationGraph().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
		ListView listView = new ListView(getActivity());
		listView.setAdapter(_adapter);
		return listView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// One handler listens to both signals and ignores its argument, since every change
		// rebuilds all rows; the showFolios call below picks up changes made while paused.
		_libraryModel.getFolios().getAddSignal().add(_foliosChangedHandler);
		_libraryModel.getFolios().getRemoveSignal().add(_foliosChangedHandler);
		showFolios();
	}

	@Override
	public void onPause() {
		_libraryModel.getFolios().getAddSignal().remove(_foliosChangedHandler);
		_libraryModel.getFolios().getRemoveSignal().remove(_foliosChangedHandler);
		super.onPause();
	}

	private void showFolios() {
		// With titles A and B shown, adding C clears both rows and then adds A, B and C again.
		_adapter.clear();
		for (Folio folio : _libraryModel.getFolios().values()) {
			_adapter.add(folio.getTitle());
		}
	}
}
