/*
 * Shows journal photos as labelled thumbnails and lets the user add, describe, reorder, resize,
 * rotate, delete and print them through a context menu. Each ImageEntry in images keeps its
 * database file name, description, rotation in value and size percent in maxValue. refresh
 * rebuilds every label and thumbnail from those fields after each change. Two shared indexes hold
 * the selection: selectedIndex follows the mouse and hoverIndex is pinned by a click. Edits call
 * journalChanged, and toStorage and restore carry the entries to and from an ItemList.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.LineBorder;

/* This panel allows user to add a number of images to the journal */
public class PhotoPanel extends JPanel {
	public JPanel titledPanel;
	private JScrollPane scrollPane;
	private JPanel imagesPanel;

	final int borderWidth = 3;
	final int hoverBorderWidth = 3;

	private final int sizeStep = 5;  // percentage points to increase or decrease size during each enlarge/shrink operation 
	private final int maxSize = 275;
	private final int minSize = 5;   // 14 steps from default size
	private final int defaultSize = 75; // percentage 

	private final int maxWidth = 1500; // enlarging stops once the displayed image is this wide

	private final double maxImageWidth = 500.0;  // max width in pixels for storing images
	private final double maxImageHeight = 500.0; // max height in pixels for storing images

	public MainWindow2 document = null;
	private WorkoutDatabase projectData = null;
	private TaggedText tagUtil = null;
	private NumberUtil numberFormat = null;
	/**
	 * Holds ImageEntry objects in display order; it is null until the first addEntry and again
	 * after clear.
	 */
	public Vector images = null;

	/**
	 * Index of the highlighted entry, or -1; the motion listener moves it and the menu actions act
	 * on it.
	 */
	public int selectedIndex = -1;

	/**
	 * Index pinned by a click in selectAt, or -1; while it equals selectedIndex, moving off every
	 * label keeps the selection.
	 */
	int hoverIndex = -1;

	Color highlightColor = Color.orange;
	/**
	 * clear sets this so that a second clear does nothing; restore sets it back to false once
	 * entries are loaded.
	 */
	boolean cleared = false;

	/**
	 * Limits the out-of-memory dialog to one per refresh and stops the redraw it triggers from
	 * recursing again.
	 */
	private boolean memoryWarningShown = false;

	/**
	 * adaptComponents reads document.colorTheme, so document must be non-null and themed before
	 * this panel is built.
	 */
	public PhotoPanel(MainWindow2 document, WorkoutDatabase projectData) {
		this.document = document;
		this.projectData = projectData;

		tagUtil = new TaggedText();
		numberFormat = new NumberUtil();

		initComponents();
		adaptComponents();
	}

	private void initComponents() {
		titledPanel = new JPanel();
		scrollPane = new JScrollPane();
		imagesPanel = new JPanel();

		setBackground(new java.awt.Color(143, 186, 228));
		setMinimumSize(new java.awt.Dimension(10, 100));
		setPreferredSize(new java.awt.Dimension(600, 400));
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

		titledPanel.setBackground(new java.awt.Color(143, 186, 228));
		titledPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Photos:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Lucida Grande", 1, 11)));
		titledPanel.setFont(new java.awt.Font("Dialog", 0, 11));
		titledPanel.setMinimumSize(new java.awt.Dimension(100, 100));
		titledPanel.setPreferredSize(new java.awt.Dimension(32767, 32767));
		titledPanel.setLayout(new java.awt.BorderLayout());

		scrollPane.setMinimumSize(new java.awt.Dimension(32767, 32767));
		scrollPane.setPreferredSize(new java.awt.Dimension(32767, 32767));

		imagesPanel.setBackground(java.awt.Color.white);
		imagesPanel.setFont(new java.awt.Font("Lucida Grande", 0, 11));
		imagesPanel.setMaximumSize(new java.awt.Dimension(1600, 5000));
		imagesPanel.setMinimumSize(new java.awt.Dimension(1600, 5000));
		imagesPanel.setPreferredSize(new java.awt.Dimension(1600, 5000));
		// The listeners get coordinates in imagesPanel's space, which is also where each child
		// label's bounds are, so getBounds().contains tests hits directly.
		imagesPanel.addMouseListener(new ImagePanelPressListener(this));
		imagesPanel.addMouseMotionListener(new ImagePanelMotionListener(this));
		imagesPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		scrollPane.setViewportView(imagesPanel);
		titledPanel.add(scrollPane, java.awt.BorderLayout.CENTER);

		// Add panels to main container
		add(titledPanel);
	}

	// apply the colors of the document's color theme
	private void adaptComponents() {
		Color background = document.colorTheme.background;
		Color listBackground = document.colorTheme.listBackground;
		highlightColor = document.colorTheme.highlight;

		setBackground(background);
		titledPanel.setBackground(background);
		imagesPanel.setBackground(listBackground);
	}

	/**
	 * Serialises each non-null entry through toMarkup, in display order; with no images the list
	 * is empty, not null.
	 */
	public final ItemList toStorage() {
		ItemList itemList = new ItemList();
		if (images != null) {
			Enumeration e = images.elements();
			while (e.hasMoreElements()) {
				ImageEntry entry = (ImageEntry) e.nextElement();
				if (entry != null) {
					itemList.items.add(entry.toMarkup());
				}
			}
		}
		return itemList;
	}

	/**
	 * Parses the file name, description, rotation and size from between the <f>, <d>, <r> and <s>
	 * tags and loads each image's bytes from the database through addEntry. New entries are
	 * appended to whatever images already holds.
	 */
	public final void restore(ItemList itemList) {
		if (itemList != null) {
			Runtime.getRuntime().gc();
			Enumeration e = itemList.items.elements();
			while (e.hasMoreElements()) {
				String item = (String) e.nextElement();
				if (item != null) {
					addEntry(TaggedText.extractBetween(item, "<f>", "</>"), 
							TaggedText.extractBetween(item, "<d>", "</>"),
							TaggedText.extractInt(item, "<r>", "</>"), 
							TaggedText.extractInt(item, "<s>", "</>"));
				}
			}
			refresh();
			cleared = false;
		}

		onChange();
	}

	/**
	 * Drops all entries and the selection, empties the display and scrolls to the top-left.
	 */
	public final void clear() {
		if (!cleared) {
			images = null;
			refresh();
			scrollPane.getHorizontalScrollBar().setValue(0);
			scrollPane.getVerticalScrollBar().setValue(0);
			cleared = true;
			selectedIndex = -1;
			hoverIndex = -1;
		}
	}

	/**
	 * Pins the clicked label's index in hoverIndex and leaves selectedIndex as the motion listener
	 * set it. A click outside every label takes the highlight off the pinned entry and clears both
	 * indexes.
	 */
	void selectAt(java.awt.event.MouseEvent e) {
		int i = 0;
		boolean flag = false;

		if (images != null) {
			Enumeration en = images.elements();
			while (en.hasMoreElements()) {
				ImageEntry entry = (ImageEntry) en.nextElement();
				if (entry != null) {
					if (entry.label != null) {
						if (entry.label.getBounds().contains(e.getPoint())) {
							flag = true;
							hoverIndex = i;
							break;
						}
					}
				}
				i++;
			}

			if (!flag) {
				if (hoverIndex >= 0) {
					((ImageEntry) images.elementAt(hoverIndex)).label.setBorder(new LineBorder(Color.white, borderWidth));
					selectedIndex = -1;
					hoverIndex = -1;
				}
			}

			onChange();
		}
	}

	/**
	 * Checks that the chosen file exists, fits in free heap and decodes. storeImage then copies it
	 * into the database, and an entry is appended at rotation 0 and default size. Any exception
	 * ends in the Invalid file name dialog.
	 */
	public final void addImage() {
		// The three-image limit applies only here; restore can load any number.
		if ((images == null) || (images.size() < 3)) {
			try {
				final String[] allowedExtensions = { "jpg", "jpeg", "png", "gif", "png" };

				ExtensionFileFilter filter = new ExtensionFileFilter(allowedExtensions, "Image Files");

				JFileChooser fileChooser = new JFileChooser();
				fileChooser.setCurrentDirectory(new File(System.getProperty("user.home").replace('\\', '/') + "/Desktop/"));
				fileChooser.setFileFilter(filter);
				fileChooser.setDialogTitle("Open...");
				if (fileChooser.showOpenDialog(document) == JFileChooser.APPROVE_OPTION) {
					String fName = fileChooser.getSelectedFile().getPath();

					document.setCursor(new Cursor(Cursor.WAIT_CURSOR));

					java.lang.Runtime rt = java.lang.Runtime.getRuntime();
					boolean ok = true;
					int loadStatus = 0;
					String fileName = fName;

					java.io.File file = new java.io.File(fileName);
					if (!file.exists()) {
						ok = false;
						new ConfirmationDialog(this.document, "Error Message", false, "<html><b>Cannot open image file.&nbsp; File not found.</b></html>").setVisible(true);
					} else if (file.length() >= rt.freeMemory()) {
						ok = false;
						new ConfirmationDialog(this.document, "Error Message", false,
								"<html><b>Could not load image.&nbsp; Not enough memory.&nbsp; Try reducing image size to less than 1 MB with a photo editing application.</b></html>")
								.setVisible(true);
					} else {
						// ImageIcon waits for the image to load, so its status shows whether the
						// file decoded as an image.
						loadStatus = new ImageIcon(fileName).getImageLoadStatus();
						if ((loadStatus == MediaTracker.ERRORED) || (loadStatus == MediaTracker.ABORTED)) {
							ok = false;
							new ConfirmationDialog(this.document, "Error Message", false,
									"<html><b>Invalid format or file too large.&nbsp; Image must be jpg, png or gif.&nbsp; Try reducing image size first.</b></html>")
									.setVisible(true);
						}
					}

					if (ok) {
						// storeImage returns the generated database name, and addEntry reads the
						// stored, possibly shrunk, bytes back under it.
						addEntry(storeImage(fName), "", 0, defaultSize);
						refresh();
						journalChanged();
					}

					document.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				}
			} catch (Exception exception) {
				new ConfirmationDialog(document, "Error Message", false, "<html><b>Invalid file name.</b></html>").setVisible(true);
			}
		} else {
			new ConfirmationDialog(document, "Message", false, "<html><b>Cannot add more than 3 images.</b></html>").setVisible(true);
		}
	}

	/**
	 * Encodes the image as JPEG bytes in memory; after an IOException the result stays null.
	 */
	private static byte[] encodeJpeg(BufferedImage biImage) {
		byte[] byImage = null;
		ByteArrayOutputStream baoImage = new ByteArrayOutputStream();
		DataOutputStream dosImage = new DataOutputStream(baoImage);
		try {
			ImageIO.write(biImage, "jpg", dosImage);
			byImage = baoImage.toByteArray();
			baoImage.close();
			dosImage.close();
		} catch (IOException exception) {
		}
		return byImage;
	}

	/**
	 * image holds the full decoded picture, while thumbnail and label stay null until refresh
	 * draws the entry.
	 */
	private void addEntry(String fileName, String description, int angle, int size) {
		// load binary data from database
		byte[] binaryData = document.loadBinaryData(fileName, "imagedata", "imageDataTable");
		ImageIcon icon = new ImageIcon(binaryData);

		ImageEntry entry = new ImageEntry();
		entry.fileName = fileName;
		entry.description = description;
		entry.value = angle;
		entry.maxValue = size;
		entry.image = icon.getImage();
		entry.thumbnail = null;
		entry.label = null;

		if (images == null) {
			images = new Vector();
		}
		images.add(entry);
	}

	/**
	 * Draws the image at ratio percent of its size, rotated by orientation degrees. For example,
	 * 400 by 200 at 50 gives 200 by 100, since the equal ratios pick the else branch and the width
	 * is kept at 100 times 2.0. At 90 or 270 the buffer sides are swapped to 100 by 200, and the
	 * translate moves the rotated drawing back inside the buffer.
	 */
	private static ImageIcon scaleIcon(Image image, int orientation, int ratio) {
		int imageWidth = image.getWidth(null);
		int imageHeight = image.getHeight(null);
		double aspectRatio = (double) imageWidth / (double) imageHeight;

		double targetWidth = (double) imageWidth * ((double) ratio / 100.0);
		double targetHeight = (double) imageHeight * ((double) ratio / 100.0);

		if ((targetWidth / targetHeight) < aspectRatio) {
			targetHeight = (int) (targetWidth / aspectRatio);
		} else {
			targetWidth = (int) (targetHeight * aspectRatio);
		}

		// A side truncated to 0 makes this constructor throw, which refresh catches.
		BufferedImage bufferedImage = new BufferedImage((int) targetWidth, (int) targetHeight, BufferedImage.TYPE_INT_RGB);

		if ((orientation == 90) || (orientation == 270)) {
			bufferedImage = new BufferedImage((int) targetHeight, (int) targetWidth, BufferedImage.TYPE_INT_RGB);
		}

		Graphics2D g2 = bufferedImage.createGraphics();
		g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

		if (orientation == 90) {
			g2.translate(targetHeight, 0.0);
		} else if (orientation == 270) {
			g2.translate(0.0, targetWidth);
		} else if (orientation == 180) {
			g2.translate(targetWidth, targetHeight);
		}

		// Any positive angle rotates, but only 90, 180 and 270 get a matching translate.
		if (orientation > 0) {
			g2.rotate(Math.toRadians((double) orientation));
		}

		g2.drawImage(image, 0, 0, (int) targetWidth, (int) targetHeight, null);

		return new ImageIcon(bufferedImage);
	}

	/**
	 * Rebuilds every label from its entry, so a change to an entry's fields shows only after this
	 * runs; each icon also becomes the entry's thumbnail, which enlarge and the print preview use.
	 */
	final void refresh() {
		imagesPanel.removeAll();

		if (images != null) {
			int i = 0;
			Enumeration en = images.elements();
			while (en.hasMoreElements()) {
				ImageEntry entry = (ImageEntry) en.nextElement();
				if (entry != null) {
					try {
						ImageIcon icon = scaleIcon(entry.image, entry.value, entry.maxValue);

						JLabel imgLabel = new JLabel(icon);
						imgLabel.setText(entry.description);
						imgLabel.setHorizontalTextPosition(JLabel.CENTER);
						imgLabel.setVerticalTextPosition(JLabel.BOTTOM);

						entry.label = imgLabel;
						entry.thumbnail = icon.getImage();
						imagesPanel.add(imgLabel);

						if (i == selectedIndex) {
							entry.label.setBorder(new LineBorder(highlightColor, borderWidth));
						}
					} catch (OutOfMemoryError outOfMemoryError) {
						// The entry falls back to default size, and on the first failure the whole
						// panel is redrawn once; in that redraw a further failure only skips the
						// entry.
						entry.maxValue = defaultSize;
						if (!memoryWarningShown) {
							memoryWarningShown = true;
							new ConfirmationDialog(document, "Error Message", false,
									"<html><b>Not enough memory to properly display image.&nbsp; Image will be reset to default size.</b></html>").setVisible(true);
							refresh();
							return;
						}
					} catch (Exception exception) {
						// Any other failure leaves that entry without a label, and unselected, and goes
						// on with the rest.
						entry.label = null;
						if (i == selectedIndex || i == hoverIndex) {
							selectedIndex = -1;
							hoverIndex = -1;
						}
					}
				}
				i++;
			}
		}
		// Reset only after the pass, so the next refresh may warn again.
		memoryWarningShown = false;
		imagesPanel.repaint();
		validate();

		onChange();
	}

	/**
	 * Swaps the selected entry with the one before it and keeps the indexes on it: selection 2
	 * becomes 1. Index 0 does not move.
	 */
	public final void moveUp() {
		if (selectedIndex > 0) {
			ImageEntry movedEntry = (ImageEntry) images.elementAt(selectedIndex);
			images.removeElementAt(selectedIndex);
			images.insertElementAt(movedEntry, selectedIndex - 1);
			selectedIndex--;
			// hoverIndex follows only when a click has pinned the selection.
			if (hoverIndex >= 0) {
				hoverIndex = selectedIndex;
			}
			refresh();
			journalChanged();
		}
	}

	/**
	 * Swaps the selected entry with the one after it; the last entry does not move.
	 */
	public final void moveDown() {
		if (selectedIndex < (images.size() - 1)) {
			ImageEntry movedEntry = (ImageEntry) images.elementAt(selectedIndex);
			images.removeElementAt(selectedIndex);
			images.insertElementAt(movedEntry, selectedIndex + 1);
			selectedIndex++;
			if (hoverIndex >= 0) {
				hoverIndex = selectedIndex;
			}
			refresh();
			journalChanged();
		}
	}

	public final void editDescription() {
		if (selectedIndex >= 0) {
			ImageEntry entry = (ImageEntry) images.elementAt(selectedIndex);
			ConfirmDialog2 dialog = new ConfirmDialog2(document, "Edit Image Description", entry.description);
			dialog.setVisible(true);
			if (dialog.confirmed) {
				entry.description = dialog.input.getText();
				refresh();
				journalChanged();
			}
		}
	}

	/**
	 * Sets an absolute angle, so choosing 90 twice still leaves 90; only the drawn thumbnail
	 * turns, not the stored bytes.
	 */
	public final void rotate(int angle) {
		if (selectedIndex >= 0) {
			ImageEntry entry = (ImageEntry) images.elementAt(selectedIndex);
			entry.value = angle;
			refresh();
			journalChanged();
		}
	}

	/**
	 * Raises the size percent by sizeStep while the last drawn thumbnail is narrower than
	 * maxWidth, capped at maxSize: 270 becomes 275 and stays there. Because the width comes from
	 * the previous refresh, the step that crosses 1500 pixels is still taken.
	 */
	public final void enlarge() {
		if (selectedIndex >= 0) {
			ImageEntry entry = (ImageEntry) images.elementAt(selectedIndex);
			if (entry.thumbnail.getWidth(null) < maxWidth) {
				entry.maxValue += sizeStep;
			}
			if (entry.maxValue >= maxSize) {
				entry.maxValue = maxSize;
			}
			refresh();
			journalChanged();
		}
	}

	/**
	 * With the floor at minSize, 10 becomes 5, and 5 drops to 0 before it is clamped back to 5.
	 */
	public final void shrink() {
		if (selectedIndex >= 0) {
			ImageEntry entry = (ImageEntry) images.elementAt(selectedIndex);
			entry.maxValue -= sizeStep;
			if (entry.maxValue <= minSize) {
				entry.maxValue = minSize;
			}
			refresh();
			journalChanged();
		}
	}

	/**
	 * A photo added to or changed on the journal's Photos tab is kept with the day, as a deleted
	 * one is (DeleteImageListener).
	 */
	final void journalChanged() {
		// An edit made while another view is the photos tab marks nothing dirty.
		if (document.journalTabs != null && document.journalTabs.photosTabView == this) {
			document.journalTabs.markDirty();
		}
	}

	/**
	 * Loops because read may return fewer bytes than asked for; reaching the end of the file early
	 * throws.
	 */
	private static byte[] readFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		long length = file.length();
		byte[] bytes = new byte[(int) length];

		int offset = 0;
		int numRead = 0;
		while ((offset < bytes.length) && ((numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)) {
			offset += numRead;
		}

		if (offset < bytes.length) {
			throw new IOException("Could not completely read file " + file.getName());
		}

		is.close();

		is.close();
		return bytes;
	}

	/**
	 * Stores the file under a new name made of the journal date's zero-padded month and day, its
	 * year, the time as hhmmss on a 12-hour clock and the original extension, and returns that
	 * name even if saving failed.
	 */
	private String storeImage(String fileName) {
		String srcImageFileName = fileName;
		File srcFile = new File(srcImageFileName);

		Date currentTime = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("hhmmss");

		String extractedTime = sdf.format(currentTime);

		CalendarDate cal = document.journalTabs.currentDate;

		String imageFileName = NumberUtil.zeroPad(cal.month, 2) + NumberUtil.zeroPad(cal.day, 2) + cal.year + extractedTime;
		int extensionDot = fileName.lastIndexOf(".");
		// With no dot in the name, lastIndexOf gives -1 and substring throws here, outside the
		// try, so addImage's handler reports it.
		String extension = fileName.substring(extensionDot);
		imageFileName += extension;

		try {
			byte[] encodedImageData = readFile(srcFile);

			document.insertRecord(imageFileName, "imageDataTable");
			byte[] result = encodedImageData;

			Image image = new ImageIcon(encodedImageData).getImage();
			double width = (double) image.getWidth(null);
			double height = (double) image.getHeight(null);
			double targetWidth = width;
			double targetHeight = height;
			// For example, 1000 by 500 targets 500 by 500, and since 1.0 is below the aspect ratio
			// of 2.0 the height becomes 250. The result is re-encoded as JPEG whatever the
			// extension; smaller images keep their original bytes.
			if ((width > maxImageWidth) || (height > maxImageHeight)) {
				if (width > maxImageWidth) {
					targetWidth = maxImageWidth;
				}
				if (height > maxImageHeight) {
					targetHeight = maxImageHeight;
				}
				double aspectRatio = width / height;

				if ((targetWidth / targetHeight) < aspectRatio) {
					targetHeight = (int) (targetWidth / aspectRatio);
				} else {
					targetWidth = (int) (targetHeight * aspectRatio);
				}

				BufferedImage bufferedImage = new BufferedImage((int) targetWidth, (int) targetHeight, BufferedImage.TYPE_INT_RGB);

				Graphics2D g2 = bufferedImage.createGraphics();
				g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

				g2.drawImage(image, 0, 0, (int) targetWidth, (int) targetHeight, null);
				result = encodeJpeg(bufferedImage);
			}

			// save binary data to data table
			document.saveBinaryData(imageFileName, "imagedata", "imageDataTable", result);
		} catch (Exception e) {
			new ConfirmationDialog(document, "Error Message", false, "<html><b>" + e + "</b></html>").setVisible(true);
		}

		return imageFileName;
	}

	/**
	 * Empty hook that runs after each refresh, restore and selectAt; a subclass can override it.
	 */
	public void onChange() {
	};

	/**
	 * @param e
	 *            the MouseEvent
	 */
	void showPopup(java.awt.event.MouseEvent e) {
		// A new menu is built on each press or release, since platforms differ over which one is
		// the trigger. Anything else is handled by selectAt.
		JPopupMenu popup = new JPopupMenu();
		if (popup.isPopupTrigger(e)) {
			Point p = e.getPoint();

			JMenuItem item1 = new JMenuItem("Add Image...");
			item1.addActionListener(new AddImageListener(this));

			JMenuItem item2 = new JMenuItem("Edit Image Description...");
			item2.addActionListener(new PhotoEditDescriptionAction(this));

			JMenuItem item3 = new JMenuItem("Move Image Up");
			item3.addActionListener(new PhotoMoveUpAction(this));

			JMenuItem item4 = new JMenuItem("Move Image Down");
			item4.addActionListener(new PhotoMoveDownAction(this));

			JMenuItem item5 = new JMenuItem("Enlarge Image");
			item5.addActionListener(new PhotoEnlargeAction(this));

			JMenuItem item6 = new JMenuItem("Shrink Image");
			item6.addActionListener(new ForwardingActionListener(this));

			JMenuItem item7 = new JMenuItem("Restore Original Image");
			item7.addActionListener(new StaticForwardingActionListener(this));

			JMenuItem item8 = new JMenuItem("Rotate Image To 0 Degrees");
			item8.addActionListener(new RotateZeroListener(this));

			JMenuItem item9 = new JMenuItem("Rotate Image To 90 Degrees");
			item9.addActionListener(new RotateNinetyListener(this));

			JMenuItem item10 = new JMenuItem("Rotate Image To 180 Degrees");
			item10.addActionListener(new RotateOneEightyListener(this));

			JMenuItem item11 = new JMenuItem("Rotate Image To 270 Degrees");
			item11.addActionListener(new RotateTwoSeventyListener(this));

			JMenuItem item12 = new JMenuItem("Delete Image...");
			item12.addActionListener(new DeleteImageListener(this));

			JMenuItem item13 = new JMenuItem("Print Image...");
			item13.addActionListener(new PrintImageListener(this));

			// With no selection, only Add Image stays enabled; with one image, the move items are
			// disabled.
			if ((images != null) && (selectedIndex >= 0)) {
				if (images.size() < 2) {
					item3.setEnabled(false);
					item4.setEnabled(false);
				}
			} else {
				item2.setEnabled(false);
				item3.setEnabled(false);
				item4.setEnabled(false);
				item5.setEnabled(false);
				item6.setEnabled(false);
				item7.setEnabled(false);
				item8.setEnabled(false);
				item9.setEnabled(false);
				item10.setEnabled(false);
				item11.setEnabled(false);
				item12.setEnabled(false);
				item13.setEnabled(false);
			}

			popup.add(item1);
			popup.add(item2);
			popup.add(item3);
			popup.add(item4);
			popup.add(new JSeparator());
			popup.add(item5);
			popup.add(item6);
			popup.add(item7);
			popup.add(new JSeparator());
			popup.add(item8);
			popup.add(item9);
			popup.add(item10);
			popup.add(item11);
			popup.add(new JSeparator());
			popup.add(item12);
			popup.add(new JSeparator());
			popup.add(item13);

			Color background = document.colorTheme.background;

			popup.setBackground(background);
			item1.setBackground(background);
			item2.setBackground(background);
			item3.setBackground(background);
			item4.setBackground(background);
			item5.setBackground(background);
			item6.setBackground(background);
			item7.setBackground(background);
			item8.setBackground(background);
			item9.setBackground(background);
			item10.setBackground(background);
			item11.setBackground(background);
			item12.setBackground(background);
			item13.setBackground(background);

			popup.show(imagesPanel, (int) p.getX(), (int) p.getY());
		} else {
			selectAt(e);
		}
	};

	/**
	 * Returns the selected entry's last drawn thumbnail in an ImagePanel, or null when nothing is
	 * selected.
	 */
	public final Component getSelectedPreview() {
		Component previewPanel = null;

		if (selectedIndex >= 0) {
			ImageEntry entry = (ImageEntry) images.elementAt(selectedIndex);
			if (entry != null) {
				previewPanel = new ImagePanel(entry.thumbnail);
			}
		}

		return previewPanel;
	}
}
