/*
 * A standalone program, run outside the app, that writes the ORMLite table configuration for the
 * listed persisted model and operation classes into a file named ormlite_config.txt.
 */
import be.belrelio.veer2014.library.operation.FolioArchive;
import be.belrelio.veer2014.library.operation.FolioDownload;
import be.belrelio.veer2014.library.operation.FolioUpdate;
import be.belrelio.veer2014.library.operation.SectionDownload;
import be.belrelio.veer2014.library.operation.SectionUpdate;
import be.belrelio.veer2014.library.preview.FolioPreviewRecord;
import be.belrelio.veer2014.model.Article;
import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.model.OtherFolioPart;
import be.belrelio.veer2014.model.Section;
import be.belrelio.veer2014.model.Subscription;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

public class ViewerDatabaseConfigUtil extends OrmLiteConfigUtil {
	/**
	 * Every class stored through ORMLite must appear here, or its entry is missing from the
	 * generated file.
	 */
	private static final Class<?>[] CLASSES = new Class[] { FolioPreviewRecord.class, Folio.class, Article.class, Section.class, OtherFolioPart.class, SectionDownload.class, FolioDownload.class, FolioUpdate.class,
			FolioArchive.class, SectionUpdate.class, Subscription.class };

	public static void main(String[] args) throws Exception {
		// OrmLiteConfigUtil decides where in the project the file is written.
		writeConfigFile("ormlite_config.txt", CLASSES);
	}
}
