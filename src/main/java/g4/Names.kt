package g4

/** The DMR send screen, told of the beneficiaries after a delete (onDeleteResult). */
typealias b_2 = com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend
