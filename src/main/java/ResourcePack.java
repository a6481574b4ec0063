import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

final class ResourcePack {
    private static byte[] pngHeader
            = {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};

    private static byte[] ihdrTail = {8,   // bit depth
                             3,   // color type
                             0,   // compression method
                             0   // filter method
                            };

    // The shared PLTE chunk, from its length's last byte to its CRC, inserted after IHDR; set by
    // GameTables.loadResources
    static byte[] paletteChunk;

    private static byte[] pngFooter
            = {0, 0, 0, 0, 'I', 'E', 'N', 'D', -82, 'B', 96, -126};

private static String baseName;

    private static int[] entryTable;
    private static int entryCount;
    private static int loadedIndex = -1;
    private static byte[] entryBuffer;
    private static int[] groupSizes;
    private static int maxGroupSize;
    public static int loadCount;

    // CRC-32 table
    private static int[] crcTable;

	private static int stringCount = 0;
	
	private static byte[] stringData;
	private static short[] stringOffsets;
	//String cache mapping each string in the package to a buffer, since there are lots of them
	private static final int NUM_STRING_CACHED = 40;
	
	
	private static String[] stringCache = new String[NUM_STRING_CACHED];
	//The string index held by each cache slot
	private static short[] cacheSlots = new short[NUM_STRING_CACHED];
	
	//The next strings will be put here
	private static int nextSlot;
	//The cache slot for each string index
	private static short[] slotOfIndex;
    /**
     * Opens a resource pack file and reads the directory table.
     * @param baseName base name of the pack files
     */
    static void open(String baseName)
    {
		// Open the first data file and read the directory table.
		// The group index of the last entry is taken as the highest
		// group index, so we know how many groups we have in the current pack
		int maxGroup = 0;
		
		try {
			ResourcePack.baseName = baseName;
				// The name is resolved through the String class, so a name without a leading '/'
				// is looked up in that class's package. File names are baseName plus the group
				// number, for example "/pack" + 0.
				InputStream in = baseName.getClass().getResourceAsStream(baseName + 0 );
				DataInputStream din;
			
				din = new DataInputStream(in);
		
				// After this we have the following : 
				// # of entries (4 bytes int)
				// Table of entries, each 12 bytes long :
				//  	- offset in data (int)
				//  	- length in data (int)
				//  	- group index (int)
                entryCount = din.readInt();

                entryTable = new int[ entryCount * 3 ];
                
                for( int i = 0; i < entryCount; i++ )
                {
                    int offset = din.readInt();
                    int size = din.readInt();

                    // Only the last entry's group is kept, so the group count is correct only when
                    // no earlier entry has a higher group index than the last entry.
                    maxGroup = din.readInt();

                    entryTable[ i * 3 + 0 ] = offset;
                    entryTable[ i * 3 + 1 ] = size;
                    entryTable[ i * 3 + 2 ] = maxGroup;
                }
				din.close();
				//Compute the size of each group of data

                groupSizes = new int[maxGroup + 1];

                // Group 0 is read from the start of file 0, so its size starts with the 4-byte
                // count and 12 bytes per directory entry, and offsets in group 0 count from the
                // start of that file. For example, 10 entries add 4 + 120 = 124 bytes.
                groupSizes[0] = 4 + entryCount * 12;

                for( int i = 0; i < entryCount; i++ )
                    {
                        groupSizes[entryTable[ i * 3 + 2 ]] += entryTable[ i * 3 + 1 ];

                        if( groupSizes[ entryTable[ i * 3 + 2 ] ] > maxGroupSize )
                            maxGroupSize = groupSizes[ entryTable[ i * 3 + 2 ] ];
                    }
		} catch ( Exception ex ) {
        }
    }
    
    /**
     * Opens an input stream for reading from a particular entry.
     * @param entry number of entry to read
     */
    static synchronized InputStream openEntry( int entry )
    {
		ensureLoaded( entry ); 
		return new ByteArrayInputStream( entryBuffer, entryTable[ entry * 3 ], entrySize( entry ) );
    }
    
    /**
     * Loads the data group holding a particular entry, if it isn't loaded yet.
     * @param entry number of entry to load
     * @return true if the group is loaded
     */
    private static synchronized boolean ensureLoaded( int entry )
    {
		loadCount ++;
		
		int dataGroup = entryTable[ entry * 3 + 2 ];
		
		// If we already have the data we want, just return
		if( loadedIndex == dataGroup ) return true;

		// Load the data
		try {
			// Resize as needed	
			int groupSize = groupSizes[ dataGroup ];

			// If the buffer is missing, too small or too large, allocate a new one
			if( entryBuffer == null ||
				entryBuffer.length < groupSize ||
				entryBuffer.length > 20000) {
				entryBuffer = null;
				System.gc();
				entryBuffer = new byte[ groupSize  ];
			}
			
			// Now read in the data
			InputStream in = baseName.getClass().getResourceAsStream(baseName + dataGroup );
			
			// Read until eof or until we reach the end of the dataGroup
			int nRead = 0;
			
			// The initial value only lets the first pass through. Each read adds its count to
			// nRead, and a -1 return at end of file stops the loop.
			for( int available = groupSize; nRead < groupSize && available >= 0;
				 available = in.read( entryBuffer, nRead, groupSize - nRead ),
                 nRead += available );
            
			in.close();
			loadedIndex = dataGroup;
			return true;
		} catch( Exception ex ) {
        }
        return false;
    }

static private int entrySize( int entry )
    {
		return entryTable[ entry * 3 + 1 ]; 
    }


    /**
     * Loads a particular entry into an array.
     * @param entry number of entry to read
     * @param output array to read the data into (or null to allocate)
     * @param dest offset in destination array to read data to (if populated)
     * @param offset offset in source data to read from
     * @param length length of bytes to read (0 or less for the rest of the entry)
     */
    static synchronized byte [] readEntry( int entry, byte [] output, int dest, int offset, int length )
    {
		try {
			ensureLoaded( entry );
			
			if (output == null)
				output = new byte [entrySize( entry )];
			if (output == null)
				return null;
			if (length <= 0)
				length = entrySize(entry) - offset;
			// The copy is clamped to the room left after dest. A length of 0 or less means the
			// rest of the entry from offset.
			if (length > output.length - dest)
				length = output.length - dest;
            
			System.arraycopy(entryBuffer, entryTable[ entry * 3 ] + offset, output, dest, length);
			return output;
		} catch ( Exception ex ) {
			return null;
        }
	}

    /**
     * Reads the header of a resource into an array
     * @param entry entry to read header for
     * @param output four-element array to read the first four 16-bit values into
     */
    static synchronized void readHeader(int entry, int [] output) {
		if (! ensureLoaded( entry )) return;
		int entryStart = entryTable[ entry * 3];
            
		// The high byte keeps its sign and the low byte is masked, so each value is a signed
		// 16-bit number. For example, bytes 0xFF 0xFE give -256 + 254 = -2.
		output[0] = (entryBuffer[ entryStart + 0] << 8) + (entryBuffer[ entryStart + 1] & 0xFF);
		output[1] = (entryBuffer[ entryStart + 2] << 8) + (entryBuffer[ entryStart + 3] & 0xFF);
		output[2] = (entryBuffer[ entryStart + 4] << 8) + (entryBuffer[ entryStart + 5] & 0xFF);
		output[3] = (entryBuffer[ entryStart + 6] << 8) + (entryBuffer[ entryStart + 7] & 0xFF);  
    }

    /**
     * Reads a length-prefixed array of ints
     * @param entry entry to read
     */
    static int [] readIntArray (int entry)
	{
            DataInputStream in = new DataInputStream(openEntry(entry));
            try {
                int [] out = new int [in.readInt()];
                for (int i = 0; i < out.length; i++)
                    out [i] = in.readInt();
                return out;
            }
            catch (Exception ex) {}
            return null;
	}

    /**
     * Loads an image from a resource pack.
     * @param entry The entry to copy data from
     * @param palettes Table of {from value, to value} pairs, or null if no palette switch
     */
    static Image loadImage( int entry, int[] palettes )
    {

		// -8 for the header at the start of the entry
        int imDataLength = entrySize( entry) - 8;
        byte[] imageData = null;
        byte[] readFromData = new byte[4];
        readEntry(entry, readFromData, 0,8, 4);//retrieve file header
        // if bytes 1 and 2 of the file header aren't 'P' and 'N', rebuild the PNG around the data
		if (readFromData[1] != 'P' || readFromData[2] != 'N')
            {
			int imageDataSize = imDataLength;
			
            // Add room for the PNG header, IHDR tail, shared palette chunk and footer
			imDataLength += pngHeader.length + ihdrTail.length + paletteChunk.length + pngFooter.length;
            
			imageData = new byte[ imDataLength ];
            

			int i= 0;

			// Copies the PNG-specific header to the buffer
			System.arraycopy( pngHeader, 0, imageData, i, pngHeader.length );
			i += pngHeader.length;

			/*
			 * Copies the next 8 bytes of the entry (width and height) after the
			 * PNG header we just copied.
			 */
			readEntry( entry, imageData, i, 8, 8 );
			i += 8;

			/*
			 * Copies the rest of the IHDR information into the PNG datastream.
			 */
			System.arraycopy( ihdrTail, 0, imageData, i, ihdrTail.length );
			i += ihdrTail.length;

			/*
			 * Copies the next 8 bytes of the entry.
			 */
			readEntry( entry, imageData, i, 16, 8 );
			i += 8;

			/*
			 * Here follows the shared palette chunk
			 */
			System.arraycopy( paletteChunk, 0, imageData, i, paletteChunk.length );
			i += paletteChunk.length;

			/*
			 * Now we copy the rest of the entry's data.
			 */

			readEntry( entry, imageData, i, 24, imageDataSize - 16 );


			// The footer goes right after the copied entry data. The rebuilt image is 16 + 8 + 4 +
			// 8 + paletteChunk.length + (size - 8 - 16) + 12 bytes long, which matches imDataLength.
			System.arraycopy( pngFooter, 0, imageData, i + imageDataSize - 16, pngFooter.length );


		// Otherwise the entry already holds a complete PNG
		} else {  imageData = new byte [imDataLength];
                readEntry(entry, imageData, 0, 8, imDataLength);
        }
		
		// Locate the PLTE chunk for recoloring, if any
			byte [] plteTag = {'P', 'L', 'T', 'E'};

			int palSize = 0, palStart = 0;
			for( int i = 0; i < imDataLength - 4; i ++ )
				{
					palStart = i;
					for( int j=0; j<4; j++ ) {
						if(imageData[i+j] != plteTag[j]) {
							palStart = 0;
                        }
                    }
					// Zero marks "not found", which works because a chunk tag is always preceded
					// by its length. Only the low two bytes of the four-byte chunk length are
					// read.
					if( palStart != 0) {
						// The value is a two-byte unsigned integer
						palSize =	(imageData[palStart - 1] & 0xFF) +
							((imageData[palStart - 2] & 0xFF) << 8);
						break;
                    }
				}

			if( palStart > 0 ) {
				palStart += 4;

				for( int j=palStart;
					 j < palStart + palSize;
					 j+=3 ) {
					int r = imageData[j + 0] & 0xFF,
						g = imageData[j + 1] & 0xFF,
						b = imageData[j + 2] & 0xFF;
					if( palettes != null ) {
						// A first value of -1 paints every palette entry with the single color in
						// palettes[1].
						if (palettes[0] == -1)
						{
						r = palettes[1] >> 16;
						g = (palettes[1] >> 8) & 0xFF;
						b = palettes[1] & 0xFF;
						} else
						for( int k=0, len= palettes.length; k<len; k+=2 ) {
							if( palettes[ k ] == ((r << 16) | (g << 8) | b) ) {
								int color = palettes[ k + 1 ];
								r = (color >> 16) & 0xFF;
								g = (color >> 8) & 0xFF;
								b = color & 0xFF;
								break;
							}
                        }
                    }
					
					imageData[j + 0] = (byte) r;
					imageData[j + 1] = (byte) g;
					imageData[j + 2] = (byte) b;
				}

				// Patch up the CRC, too
				if( crcTable == null ) {
					crcTable = new int[ 256 ];
					for( int i=0; i<256;i++ ) {
						int j = i;
						for (int k = 8; --k >= 0; ) {
							if ((j & 1) != 0)
								j = 0xEDB88320 ^ (j >>> 1);
							else
								j = j >>> 1;
						}
						crcTable[i] = j;
					}
				}

				// Compute it by hand
				int crc = 0xFFFFFFFF;
				int off = palStart - 4;
				for (int i = palSize + 4; --i >= 0;)
					crc = crcTable[(crc ^ imageData[off++]) & 0xFF] ^ (crc >>> 8);
				crc ^= 0xFFFFFFFF;

				// And write it back
				imageData[palStart + palSize + 0] = (byte) ((crc >>> 24) & 0xFF);
				imageData[palStart + palSize + 1] = (byte) ((crc >>> 16) & 0xFF);
				imageData[palStart + palSize + 2] = (byte) ((crc >>> 8) & 0xFF);
				imageData[palStart + palSize + 3] = (byte) (crc & 0xFF); 
				
			}
		try
			{
				return Image.createImage(imageData, 0, imageData.length);
			}
		catch( Exception ex )
			{
				System.out.println("Create colorized image error " + entry);
				return null;
			}
    }
    
    /**
     * Returns the first record of a record store, or null on failure.
     * @param recordName name of the record store
     */
    final static byte[] readRecord( String recordName )
    {
		loadCount++;
		RecordStore recordStore = null;
		byte []record = null;

		try
		{
			recordStore = RecordStore.openRecordStore( recordName, false );

			RecordEnumeration recordEnum = recordStore.enumerateRecords( null, null, false );
			// Only the first record is returned. writeRecord leaves a single record in the store.
			record = recordEnum.nextRecord();
		}
		catch( Exception ex )
		{
			record = null;
		}
		finally
		{
			try
			{
				if( recordStore != null )
				{
					recordStore.closeRecordStore();
				}
			}
			catch (Exception ex)
			{
			}
		}
		
		return record;
    }
    
    /*
     * Replaces a record store with a single record holding the given bytes.
     * Returns the id of the new record, or 0 on failure.
     * @param recordName
     * @param bytesToWrite
     */
    final static int writeRecord( String recordName, byte[] bytesToWrite  )
    {
		loadCount++;
		RecordStore recordStore = null;
		int id = 0;

		try
		{
			// The old store is deleted first so the store holds only the new record. The failure
			// when no store exists yet is ignored.
			RecordStore.deleteRecordStore(recordName);
		}
		catch( Exception ex )
		{
		}

        try {
			recordStore =
				RecordStore.openRecordStore( recordName, true );
			try {
				id = recordStore.addRecord( bytesToWrite, 0, bytesToWrite.length );
			}
			catch( Exception ex )
			{
			}
		}
		catch( Exception ex )
		{
        }

        finally
        {
			if( recordStore != null )
				try {
					recordStore.closeRecordStore();
				} catch( Exception ex ) {
				}
        }
		// Record ids start at 1, so 0 means that opening or adding failed.
		return id;
    }
	
	public static String getString(int index)
	{
		stringCount++;
		// initStrings must have run first. A slot value of -1 means the string is not cached.
		int cacheSlot = slotOfIndex[index];
		//The string is not cached, load it
		if (cacheSlot == -1)
		{
			// Slots are reused round-robin across the 40 entries. Evicting a slot resets the old
			// string's index so it will be rebuilt on its next request.
			cacheSlot = nextSlot;
			//Delete the old assignation
			short oldInd = cacheSlots[cacheSlot];
			if (oldInd != -1)
			{
				slotOfIndex[oldInd] = -1;
			}
			cacheSlots[cacheSlot] = (short)index;
			int start = stringOffsets[index << 1];
			int count = stringOffsets[ (index << 1) + 1];
			StringBuffer chars = new StringBuffer(count + 1);
			while (count-- > 0)
				chars.append((char)(stringData[start++] & 0xFF));
			stringCache[cacheSlot] = chars.toString();
			
			slotOfIndex[index] = (short)cacheSlot;
			if (++nextSlot >= NUM_STRING_CACHED)
				nextSlot = 0;
		}
		return stringCache[cacheSlot];
	}
	public static void initStrings(int count)
	{
		
		for (int i = 0; i < NUM_STRING_CACHED; i++ )
		{
			stringCache[i] = null;
			cacheSlots[i] = -1;
		}
		// Entry 491 holds the string table. Offsets are stored as shorts, so starts and lengths
		// must stay below 32768.
		stringData = readEntry(491, null, 0, 0, -1);
		// Start and length of each of the 889 zero-terminated strings
		stringOffsets = new short[1778];
		
		slotOfIndex = new short[889];
		for (int i = 0; i < 889; i++ )
		{
			slotOfIndex[i] = -1;
		}
		int nstrings = 0;
		int strStart = 0;
		int i = 0;
		while (nstrings < 889 && i < stringData.length)
		{
			if ((stringData[i++]  &0xFF) == 0 || i == stringData.length)
			{
				stringOffsets[ nstrings << 1 ] = (short)strStart;
				// The length leaves out the zero terminator. For example, "AB\0C\0" gives (0, 2)
				// and then (3, 1).
				stringOffsets[(nstrings << 1) + 1] = (short)(i - strStart - 1);
				strStart = i;
				nstrings++;
			}
		}
		
	}
	
	
}
